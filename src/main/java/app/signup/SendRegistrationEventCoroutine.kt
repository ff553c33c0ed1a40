/*
 * When run as a coroutine block, emits one RegistrationNavigation value on the registration view
 * model's sideEffects, suspending until emit accepts it.
 */
package app.signup

import app.ui.color.SoftBackToHome as RegistrationNavigation
import com.torvitor.android.ui.screen.auth.signup.RegistrationViewModel
import kotlinx.coroutines.CoroutineScope

class SendRegistrationEventCoroutine(
    private val viewModel: RegistrationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sideEffects.emit(RegistrationNavigation())
    }
}
