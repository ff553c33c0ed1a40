/*
 * Wraps an InputStream, forwarding reads, skip and close to it, while available() reports a fixed
 * large count that drops to zero once any read returns -1.
 */
package app.cache2;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    /**
     * Starts large and is set to 0 only by a read that hits end of stream; nothing restores it.
     */
    public int available;
    public final InputStream delegate;

    public LimitedInputStream(InputStream inputStream) {
        this.delegate = inputStream;
        // Reports a large availability until the delegate reaches its end
        this.available = 1073741824;
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.available;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // Closing leaves available unchanged.
        this.delegate.close();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        int read = this.delegate.read();
        // End of stream reached, so from now on available() reports 0.
        if (read == -1) {
            this.available = 0;
        }
        return read;
    }

    @Override // java.io.InputStream
    public final long skip(long count) throws IOException {
        // Skipping never updates available, even past the end; only a later read returning -1
        // clears it.
        return this.delegate.skip(count);
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        int read = this.delegate.read(buffer);
        if (read == -1) {
            this.available = 0;
        }
        return read;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.delegate.read(buffer, offset, length);
        if (read == -1) {
            this.available = 0;
        }
        return read;
    }
}
