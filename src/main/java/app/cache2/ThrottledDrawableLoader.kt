package app.cache2

import app.image.DrawableDecoder
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

/**
 * Decodes a drawable from the cached bytes of [cache].
 * Concurrent invocations are bounded by a [kotlinx.coroutines.sync.Semaphore].
 *
 * @property cache source of the cached bytes.
 * @property decoder decodes the cached bytes into a drawable.
 * @property semaphore limits the number of concurrent invocations.
 */
class ThrottledDrawableLoader(
    private val cache: CacheResponseBody,
    private val decoder: DrawableDecoder,
    private val semaphore: Semaphore,
    private val limit: Int,
) {
    /**
     * Acquires a permit, decodes the drawable interruptibly and releases the permit afterwards.
     */
    suspend fun loadDrawable(): CachedDrawable {
        // The permit is taken before the try, so a cancelled wait holds no permit and release
        // never runs for it.
        semaphore.acquire()
        try {
            // Cancelling the calling coroutine interrupts the blocking decode instead of waiting
            // for it to finish.
            return runInterruptible {
                decoder.decode(cache, limit)
            }
        } finally {
            semaphore.release()
        }
    }
}
