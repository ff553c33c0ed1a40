/*
 * Acts as a no-argument callback that branches on the provider held in registerEvent, passing 101
 * or LoginRequest on for Google or Facebook and calling onEvent otherwise.
 */
package auth

import androidx.compose.runtime.MutableState
import f.a
import app.state.LoginRequest
import registration.AuthProvider

class AuthEventHandler(
    private val facebookActivityLauncher: f.h_2<Any?>,
    private val googleActivityLauncher: f.h_2<Any?>,
    private val onEvent: (PlayerTrackAction) -> Unit,
    private val registerEvent: MutableState<AuthProvider>
) : () -> Unit {
    override fun invoke() {
        when (registerEvent.value) {
            AuthProvider.Google -> googleActivityLauncher.a(
                101
            )
            AuthProvider.Facebook -> facebookActivityLauncher.a(LoginRequest)
            else -> onEvent(PlayerTrackAction)
        }
        // Runs after every branch, so a later invoke with no new provider set falls to the else
        // branch.
        registerEvent.value = AuthProvider.None
    }

}
