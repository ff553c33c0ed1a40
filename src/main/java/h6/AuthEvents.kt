/*
 * A closed set of sign-in requests, so a when over AuthEventBase that names all four cases needs
 * no else branch.
 */
package h6

/**
 * What the sign-in screen's buttons ask (app.compose.FocusAndResultHandler hands each on): the
 * Facebook login ([AuthEvent]), Google's account picker ([AuthEvent2]), signing in with an identity
 * and its credential ([AuthEventToken]), or nothing it knows ([AuthEvent3]).
 */
sealed class AuthEventBase

object AuthEvent : AuthEventBase()

object AuthEvent2 : AuthEventBase()

/**
 * The only case that carries data, both values as strings.
 */
class AuthEventToken(val identity: String, val credential: String) : AuthEventBase()

object AuthEvent3 : AuthEventBase()
