/*
 * Lets callback code push values into a producer's channel.
 */
package app.util

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/** Sends [value] from a callback outside any coroutine, waiting for room in the channel. */
fun <T> ProducerScope<T>.awaitChannelResult(value: T) {
    // trySendBlocking blocks the calling thread while the buffer is full.
    trySendBlocking(value)
}
