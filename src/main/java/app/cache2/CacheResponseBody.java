/*
 * Base for cached response bodies: subclasses supply length, source handle, metadata and a
 * buffered source, and the default close() shuts that buffered source quietly.
 */
package app.cache2;

import app.resource.SourceHandle;

import java.io.Closeable;

import app.analytics3.ComposeNavHost;
import app.streams.StreamUtils;
import stream.buffer.BufferedSource;

public abstract class CacheResponseBody implements Closeable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        StreamUtils.closeQuietly(sourceBuffer());
    }

    public abstract long contentLength();

    public abstract SourceHandle source();

    public abstract ComposeNavHost metadata();

    public abstract BufferedSource sourceBuffer();
}
