/*
 * A fun interface, so Kotlin callers can pass a lambda wherever a CacheListener is wanted.
 */
package holders

import com.torvitor.android.data.source.newtwork.response.DareFile

/** Told how much of [file] the cache holds while CacheDareFileJob writes it. */
fun interface CacheListener {
    fun onCacheProgress(file: DareFile, bytesCached: Long, requestLength: Long)
}
