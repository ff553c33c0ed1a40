/*
 * Collects the same player events as PlayingFlowObserver but passes 1 to PlaybackCollector. The
 * call does not return while the flow keeps emitting.
 */
package app.recent

import com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel
import kotlinx.coroutines.CoroutineScope

class ProgressFlowObserver(private val model: RecentViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.mediaController.playerEvents.collect(
            PlaybackCollector(
                model,
                1,
            )
        )
    }
}
