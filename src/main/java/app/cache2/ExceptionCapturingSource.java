package app.cache2;

import stream.buffer.Buffer;
import stream.buffer.ForwardingSource;
import stream.buffer.Source;

public final class ExceptionCapturingSource extends ForwardingSource {
    /**
     * Stays null until a read throws. Each later failure overwrites the earlier one, so it holds
     * the most recent.
     */
    public Exception failure;

    public ExceptionCapturingSource(Source source) {
        super(source);
    }

    // Remembers the failure before passing it on to the caller
    @Override // stream.buffer.ForwardingSource, stream.buffer.Source
    public final long read(Buffer sink, long byteCount) {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            this.failure = e;
            throw e;
        }
    }
}
