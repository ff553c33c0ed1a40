/*
 * Gives view models their event stream and sets which locked-content prompt the home screen shows:
 * the unlock prompt for signed-in users, the sign-in prompt otherwise.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import w2.c0_2

/** The view model's one-off events for its screen ([c0_2.k]). */
val ViewModel.eventSender: MutableSharedFlow<Any>
    get() = c0_2.k(this)

/** The prompt that asks a signed-out user to sign in. */
const val SIGN_IN_PROMPT = "sign_in"

/** The prompt that asks a signed-in user without a subscription to unlock the content. */
const val UNLOCK_PROMPT = "unlock"

/** Shows the prompt for locked content: sign in when signed out, else unlock. */
fun showSignInPrompt(viewModel: HomeViewModel, isLoggedIn: Boolean) {
    viewModel.updateState(promptToDisplay = if (isLoggedIn) UNLOCK_PROMPT else SIGN_IN_PROMPT)
}

/** A locked file: the same prompt as for a locked category. */
fun HomeViewModel.showUnavailable(isLoggedIn: Boolean) {
    // Locked files and locked categories both go through showSignInPrompt, so changing its choice
    // changes both.
    showSignInPrompt(this, isLoggedIn)
}
