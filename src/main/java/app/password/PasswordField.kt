/*
 * Names which password field an event refers to.
 */
package app.password

/** The password screen's fields (app.home.EventLambda sends which one was acted on). */
enum class PasswordField {
    OldPassword,
    NewPassword,
}
