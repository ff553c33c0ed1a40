package app.rest

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

/** Emits download progress as integer percentages (0–100), throttled to one event per percent. */
class ProgressReporter(
    private val state: Ref.IntRef,
    private val channel: ProducerScope<Int>,
) {
    suspend operator fun invoke(bytesDone: Long, bytesTotal: Long) {
        // For 512 of 2048 bytes this gives 25; a zero total yields an infinite or NaN quotient.
        val w = (bytesDone * 100f / bytesTotal).toInt()
        // Sends only when progress rises by at least one percent past the last reported value.
        if ((w - state.element) >= 1) {
            channel.send(w)
            state.element = w
        }
    }
}
