/*
 * Enumerates the sign-in prompt thresholds; each constant carries its play count in value.
 */
package app.forcelogin

/** The number of plays after which a signed-out user is asked to sign in, level by level. */
enum class ForceLoginLevel(val value: Int) {
    _10(10),
    _20(20),
    _30(30),
}
