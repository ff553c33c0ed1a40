/*
 * Wraps one TrackRequest; the private constructor leaves from as the only way in, and each call
 * returns a fresh instance.
 */
package app.shared

import app.track.TrackRequest

/**
 * The action that app.collect.CollectFlowAction emits for a request, a new one each time. Declared
 * nowhere in the first commit; written from that call (a guess).
 */
class PlayerTrackAction private constructor(val request: TrackRequest) {
    companion object {
        fun from(request: TrackRequest) = PlayerTrackAction(request)
    }
}
