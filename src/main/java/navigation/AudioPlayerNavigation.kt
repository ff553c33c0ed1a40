/*
 * Adds two navigation actions to the audio player's view model. openLogin launches reportLoad in
 * the model's scope, and openPaywall emits a Navigate event for the subscription route.
 */
package navigation

import app.base.uiEvents
import androidx.lifecycle.viewModelScope
import app.mediaplayer.reportLoad
import kotlinx.coroutines.launch
import app.main.SideRoute
import app.ui.color.Navigate
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel

/** Sends the audio player's screen to sign-in (reportLoad). */
fun AudioPlayerViewModel.openLogin() {
    viewModelScope.launch { reportLoad(this@openLogin) }
}

/** Sends the audio player's screen to the subscription paywall. */
fun AudioPlayerViewModel.openPaywall() {
    uiEvents.tryEmit(Navigate(SideRoute.SUBSCRIPTION))
}
