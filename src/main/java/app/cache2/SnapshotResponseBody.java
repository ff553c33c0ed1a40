/*
 * Response body read from a metadata record file through a FileSystem, opened on the first
 * sourceBuffer() call and then cached. close() marks the body closed, then quietly closes the
 * opened source and the cleanup handle. Both methods are synchronized on the instance, so opening
 * and closing never interleave. Length, metadata and source handle are not provided.
 */
package app.cache2;

import app.resource.SourceHandle;

import java.io.Closeable;

import app.analytics3.ComposeNavHost;
import app.io.Closeables;
import stream.buffer.BufferedSource;
import stream.buffer.FilePath;
import stream.buffer.FileSystem;
import stream.buffer.RealBufferedSource;
import stream.buffer.Sources;

public final class SnapshotResponseBody extends CacheResponseBody {
    public RealBufferedSource bufferedSource;
    public final Closeable cleanup;
    public final FileSystem fileSystem;
    public final String key;
    public final FilePath metadataRecord;
    public boolean closed = false;

    public SnapshotResponseBody(FilePath metadataRecord, FileSystem fileSystem, String key, Closeable cleanup) {
        this.metadataRecord = metadataRecord;
        this.fileSystem = fileSystem;
        this.key = key;
        this.cleanup = cleanup;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final synchronized void close() {
        // Set before releasing resources, so any later sourceBuffer() call throws instead of
        // reopening the file.
        this.closed = true;
        RealBufferedSource source = this.bufferedSource;
        if (source != null) {
            Closeables.closeQuietly(source);
        }
        Closeable closeable = this.cleanup;
        if (closeable != null) {
            Closeables.closeQuietly(closeable);
        }
    }

    @Override // app.cache2.CacheResponseBody
    public long contentLength() {
        // Always -1; no length is computed from the file.
        return -1L;
    }

    @Override // app.cache2.CacheResponseBody
    public final ComposeNavHost metadata() {
        return null;
    }

    @Override // app.cache2.CacheResponseBody
    public SourceHandle source() {
        return null;
    }

    // Opens the file lazily and reuses the same buffered source afterwards
    @Override // app.cache2.CacheResponseBody
    public final synchronized BufferedSource sourceBuffer() {
        // Once close() has run this throws IllegalStateException, so a closed body cannot be read
        // again.
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        RealBufferedSource source = this.bufferedSource;
        if (source != null) {
            return source;
        }
        // The first call opens the file named by metadataRecord and keeps it, so repeated calls
        // share one source and its read position.
        RealBufferedSource opened = Sources.buffer(this.fileSystem.source(this.metadataRecord));
        this.bufferedSource = opened;
        return opened;
    }
}
