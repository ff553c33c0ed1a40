package app.cache2

import app.analytics3.ComposeNavHost
import app.io.closeQuietly
import app.resource.SourceHandle
import stream.buffer.i
import java.io.File

/**
 * Wraps a buffered source of cached bytes plus the entry's metadata. Once [close] is called,
 * subsequent [sourceBuffer] calls throw [IllegalStateException]("closed").
 *
 * @param diskCache the buffered source of the cached bytes, or null.
 * @param directory the cache directory; must be an existing directory.
 * @param config the entry's metadata.
 */
class DiskCache(
    diskCache: i?, directory: File, private val config: ComposeNavHost
) : CacheResponseBody() {
    private val diskCache: i? = diskCache
    private var closed = false

    init {
        // Construction fails with IllegalArgumentException when the path is missing or is a
        // regular file.
        require(directory.isDirectory) { "cacheDirectory must be a directory." }
    }

    /**
     * Shares the instance lock with sourceBuffer, so no buffer is handed out once close has
     * returned.
     */
    @Synchronized
    override fun close() {
        closed = true
        diskCache?.closeQuietly()
    }

    override fun metadata(): ComposeNavHost {
        return config
    }

    // As in SnapshotResponseBody: the length is unknown (-1), and no handle besides the buffer.
    override fun contentLength(): Long = -1L

    override fun source(): SourceHandle? = null

    @Synchronized
    override fun sourceBuffer(): i {
        if (closed) {
            throw IllegalStateException("closed")
        }
        // Throws NullPointerException when constructed with a null source.
        return diskCache!!
    }
}
