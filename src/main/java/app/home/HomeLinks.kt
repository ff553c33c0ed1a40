/*
 * Holds back a deep link until the event channel has a subscriber, then runs a DeepLinkHandler for
 * it.
 */
package app.home

import android.net.Uri
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.flow.first
import viewmodel.eventSender

/**
 * Opens a deep link that reached the home screen. The screen's events are dropped while no screen
 * listens, so a link that opened the app waits until the home screen does.
 */
internal suspend fun HomeViewModel.onFlowValue(uri: Uri) {
    // Returns at once if a collector already listens; otherwise suspends until the count first
    // rises above zero.
    eventSender.subscriptionCount.first { it > 0 }
    DeepLinkHandler(uri, this).run()
}
