package app.playback

import app.ui.dialog.tickerChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Checks the controller's playback position on every tick of a one-second channel.
 */
class TimedCollectAction(val owner: MediaController) {
    /**
     * Collects forever, so this returns only when the calling coroutine is cancelled.
     */
    suspend operator fun invoke(value: CoroutineScope) {
        tickerChannel(1000L).receiveAsFlow().collect(ViewModelActionHandler(0, owner))
    }
}
