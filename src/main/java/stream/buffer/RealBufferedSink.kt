/*
 * Wraps a Sink with an in-memory Buffer2. Each write goes to the buffer first, and
 * emitCompleteSegments then passes on only the bytes the buffer counts as complete segments, so
 * small writes are batched. flush sends everything left and flushes the sink. close does the same
 * but closes the sink. Every write and flush throws IllegalStateException once the sink is closed.
 */
package stream.buffer

import java.nio.ByteBuffer

class RealBufferedSink(
    private val sink: Sink
) : BufferedSink {

    private var closed: Boolean = false
    private val buffer: Buffer2 = Buffer2()

    override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source)
        emitCompleteSegments()
        return this
    }

    override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        emitCompleteSegments()
        return this
    }

    override fun write(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        emitCompleteSegments()
        return this
    }

    override fun writeDecimalLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(v)
        emitCompleteSegments()
        return this
    }

    override fun writeLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeLong(v)
        emitCompleteSegments()
        return this
    }

    override fun writeShort(s: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeShort(s)
        emitCompleteSegments()
        return this
    }

    override fun writeByte(b: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeByte(b)
        emitCompleteSegments()
        return this
    }

    override fun writeInt(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        emitCompleteSegments()
        return this
    }

    /**
     * Bytes past the complete-segment count stay buffered until a later write, a flush or close.
     * When the count is zero, the sink isn't called at all.
     */
    fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) {
            sink.write(buffer, byteCount)
        }
        return this
    }

    fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source, offset, byteCount)
        emitCompleteSegments()
        return this
    }

    /**
     * Reads up to DEFAULT_BUFFER_SIZE (8192) bytes per pass straight into this buffer, until the
     * source returns -1. The return value is the total number of bytes read. There is no closed
     * check up front, but emitCompleteSegments throws after the first successful read if this sink
     * is closed.
     */
    fun writeAll(source: Source): Long {
        var totalBytesRead = 0L
        val buffer = buffer
        while (true) {
            val bytesRead = source.read(buffer, DEFAULT_BUFFER_SIZE.toLong())
            if (bytesRead == -1L) break
            totalBytesRead += bytesRead
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    override fun write(source: Buffer2, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    /**
     * Unlike emitCompleteSegments, this also sends a partly filled tail, so nothing stays buffered
     * before the sink's own flush.
     */
    override fun flush() {
        check(!closed) { "closed" }
        if (buffer.size > 0) {
            sink.write(buffer, buffer.size)
        }
        sink.flush()
    }

    override fun timeout(): Timeout = sink.timeout()

    override fun isOpen(): Boolean = !closed

    override fun close() {
        // A second close does nothing, so the remaining data is never sent twice.
        if (closed) return

        // Emit buffered data to the underlying sink. If this fails, we still need
        // to close the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0L) {
                sink.write(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        // The sink is closed even when the final write threw. Only the first failure is kept and
        // rethrown.
        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // The flag is set before any rethrow, so a close that fails still leaves this sink closed
        // and later calls are refused.
        closed = true

        if (thrown != null) throw thrown
    }

    override fun toString(): String = "buffer($sink)"

}
