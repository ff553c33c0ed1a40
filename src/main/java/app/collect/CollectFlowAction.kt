/*
 * Turns a TrackRequest into a PlayerTrackAction with PlayerTrackAction.from and emits it into the
 * flow that the source's trackEvents returns.
 */
package app.collect

import app.player.TrackEventSource
import app.player.trackEvents
import app.shared.PlayerTrackAction
import app.track.TrackRequest

class CollectFlowAction(private val source: TrackEventSource, private val request: TrackRequest) {
    suspend fun collectFlow() {
        source.trackEvents().emit(PlayerTrackAction.from(request))
    }
}
