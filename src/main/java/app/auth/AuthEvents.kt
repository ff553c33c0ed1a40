package app.auth

import app.data.TokensHolder
import auth.AuthEvent

/** What the Facebook sign-in hands the app: the profile it signs in with. */
typealias FacebookLoginResult = app.request.RequestFacebookLogin

/** Sign in with this email and password. */
class EmailLoginEvent(val email: String, val password: String) : AuthEvent()

/** The sign-in screen's events without data: open registration (SHOW_DIALOG), open the password reset (NAVIGATE). */
class AuthSimpleEvent private constructor() : AuthEvent() {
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
