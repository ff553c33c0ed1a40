/*
 * Reports caching progress for one file and stops its CacheWriter once the caller's coroutine
 * scope has been cancelled.
 */
package callbacks

import androidx.media3.datasource.cache.CacheWriter
import com.torvitor.android.data.source.newtwork.response.DareFile
import holders.CacheListener
import holders.ResultHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Progress of caching [file]: passed to [listener]; once [scope] is cancelled (the page changed
 * again) the writer in [holder] is cancelled, so only the current neighbours keep downloading.
 */
class CacheCallback(
    private val scope: CoroutineScope,
    private val holder: ResultHolder,
    private val listener: CacheListener?,
    private val file: DareFile,
) : CacheWriter.ProgressListener {
    /**
     * The CacheWriter calls this as bytes are cached; bytesCached and requestLength give the
     * listener done-of-total.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        // A null listener means nothing is reported, but the cancel check below still runs.
        listener?.onCacheProgress(file, bytesCached, requestLength)
        // Cancellation is noticed only at the next progress report, and only when holder.value is
        // a CacheWriter.
        if (!scope.isActive) (holder.value as? CacheWriter)?.cancel()
    }
}
