/*
 * Each sign-in sends a request built from its input, takes the token holder from the response's
 * data and passes it through signedIn, which saves the tokens on the client before returning them.
 * Logout and account deletion both clear the tokens by saving an empty TokensHolder. They differ
 * in whether a backend failure still clears them.
 */
package app.analytics

import app.api.UserRemoteService
import app.data.Profile
import app.data.TokensHolder
import app.request.RequestFacebookLogin
import app.request.RequestGoogleLogin
import app.request.RequestLogin
import app.request.RequestRegistration
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Signs the user in, up and out through the user endpoints. Every sign-in hands the new tokens to
 * the client before it returns them, so the next call already carries them; [api] serves the
 * password reset calls as they are.
 */
class AuthRepository(val api: UserRemoteService) {

    suspend fun signInWithEmail(email: String, password: String): TokensHolder =
        signedIn(api.login(RequestLogin(email, password)).data)

    suspend fun signInWithGoogle(account: GoogleSignInAccount): TokensHolder =
        signedIn(
            api.socialLoginWithProvider(
                RequestGoogleLogin(
                    googleId = account.id.orEmpty(),
                    email = account.email.orEmpty(),
                    firstName = account.givenName.orEmpty(),
                    lastName = account.familyName.orEmpty(),
                )
            ).data
        )

    /** [request] carries the Facebook user id with the email and names read from the Facebook profile. */
    suspend fun signInWithFacebook(request: RequestFacebookLogin): TokensHolder =
        signedIn(api.socialLogin(request).data)

    suspend fun register(email: String, firstName: String, surname: String, password: String): TokensHolder =
        signedIn(api.register(RequestRegistration(email, password, firstName, surname)).data)

    suspend fun getProfile(): Profile = api.updateProfile().data

    /** Ends the session on the backend; the client drops the tokens even when that call fails. */
    suspend fun logout() {
        try {
            api.logout()
        } finally {
            // This runs even when logout throws, and the exception still propagates after the
            // tokens are cleared.
            api.saveTokens(TokensHolder())
        }
    }

    /** Deletes the account; the tokens are dropped only once the backend has deleted it. */
    suspend fun deleteAccount() {
        // If this throws, the line below is skipped and the saved tokens remain.
        api.deleteProfile()
        api.saveTokens(TokensHolder())
    }

    private fun signedIn(tokens: TokensHolder): TokensHolder {
        // If saveTokens throws, the tokens are not returned either.
        api.saveTokens(tokens)
        return tokens
    }
}
