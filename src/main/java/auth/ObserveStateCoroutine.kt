/*
 * Emits a new ScreenReset event on eventFlow each time it is called.
 */
package auth

import app.ui.color.SoftBackToHome as ScreenReset
import com.torvitor.android.ui.screen.auth.AuthViewModel

suspend fun AuthViewModel.observeStateCoroutine() {
    eventFlow.emit(ScreenReset())
}
