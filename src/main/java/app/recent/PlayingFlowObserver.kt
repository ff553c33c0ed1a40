/*
 * Collects the media controller's player events into a PlaybackCollector built with 0, suspending
 * the caller while the flow emits.
 */
package app.recent

import com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel
import kotlinx.coroutines.CoroutineScope

class PlayingFlowObserver(private val model: RecentViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.mediaController.playerEvents.collect(PlaybackCollector(model, 0))
    }
}
