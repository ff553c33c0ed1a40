/*
 * The two marks an image card can show: None has ordinal 0, Locked 1.
 */
package U5

/**
 * What an image card (app.compose.InfoCardContent) marks on its image: nothing ([None]), or that
 * its content is [Locked] to the user.
 */
enum class Q_2 {
    None,
    Locked,
}
