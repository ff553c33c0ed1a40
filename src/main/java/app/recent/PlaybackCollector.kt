/*
 * Collects player events and turns each one into a row state with toFileItemState. Every event
 * replaces the playing state held by the recent view model.
 */
package app.recent

import app.playback.PlayerEvent
import app.ui.dialog.toFileItemState
import com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Shows the media controller's events as the player state of the recent list's playing row. */
class PlaybackCollector(private val model: RecentViewModel, private val mode: Int) : FlowCollector<PlayerEvent> {
    override suspend fun emit(value: PlayerEvent) {
        model.updateState(playerState = value.toFileItemState())
    }
}
