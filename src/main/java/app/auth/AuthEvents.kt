/*
 * Declares the sign-in screen's event types: two AuthSimpleEvent singletons without data, told
 * apart only by identity, and a failure exception carrying a code. It also holds a forwarder for
 * the logged-in check.
 */
package app.auth

import app.data.TokensHolder
import auth.AuthEvent

/** Sign in with this email and password. */
typealias EmailLoginEvent = auth.EmailLoginEvent

/** The sign-in screen's events without data: open registration (SHOW_DIALOG), open the password reset (NAVIGATE). */
class AuthSimpleEvent private constructor() : AuthEvent() {
    /**
     * The private constructor makes these two instances the only ones, so receivers compare them
     * by reference.
     */
    companion object {
        @JvmField val SHOW_DIALOG = AuthSimpleEvent()
        @JvmField val NAVIGATE = AuthSimpleEvent()
    }
}

/** A sign-in failure with the message to show. */
class AuthException(message: String, val code: Int) : Exception(message)

object AuthUtils {
    fun isLoggedIn(tokensHolder: TokensHolder): Boolean = app.auth.isLoggedIn(tokensHolder)
}
