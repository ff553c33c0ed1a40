/*
 * A sealed interface with a single object, so a `when` over it needs one case.
 */
package app.interaction

/** What a dialog's collector is told: [Some] closes the dialog that its state keeps open. */
sealed interface Flags {
    data object Some : Flags
}
