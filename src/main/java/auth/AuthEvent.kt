/*
 * The base class of the sign-in events, with the two events that carry no value as singleton
 * objects nested inside it.
 */
package auth

/**
 * What a sign-in form sends its handler: the email and password, a provider's result
 * ([FacebookLoginEvent], [GoogleSignInEvent]), a message to show, or that the form is put off
 * ([Dismiss]) or done ([Refresh]).
 */
abstract class AuthEvent {
    object Dismiss : AuthEvent()

    object Refresh : AuthEvent()
}
