/*
 * Holds a shared flow of player track actions that one side emits into and collectors read.
 */
package app.player

import app.shared.PlayerTrackAction
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Where app.collect.CollectFlowAction sends its track actions: their stream, which a collector
 * reads. Declared nowhere in the first commit; written from that call (a guess).
 */
class TrackEventSource {
    /**
     * With no replay, an action emitted while no one collects is dropped. The 16 extra slots let
     * emits proceed while a slow collector catches up.
     */
    internal val events = MutableSharedFlow<PlayerTrackAction>(extraBufferCapacity = 16)
}

/** The source's stream of track actions. */
fun TrackEventSource.trackEvents(): MutableSharedFlow<PlayerTrackAction> = events
