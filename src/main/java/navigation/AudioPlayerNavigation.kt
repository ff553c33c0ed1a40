package navigation

import app.base.uiEvents
import app.main.MainRoute
import app.main.SideRoute
import app.ui.color.Navigate
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel

/** Sends the audio player's screen to sign-in. */
fun AudioPlayerViewModel.openLogin() {
    uiEvents.tryEmit(Navigate(MainRoute.AUTH))
}

/** Sends the audio player's screen to the subscription paywall. */
fun AudioPlayerViewModel.openPaywall() {
    uiEvents.tryEmit(Navigate(SideRoute.SUBSCRIPTION))
}
