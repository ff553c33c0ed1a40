package stream.buffer

/**
 * A source which peeks into the upstream [buffer] without consuming it.
 */
class PeekSource(
    private val upstream: BufferedSource
) : Source {

    /**
     * This peek source is only valid while the upstream buffer still starts at the captured
     * [segment] and [segmentPos].
     */
    private val buffer = upstream.buffer
    private var segment: Segment? = buffer.head
    /**
     * -1 marks that no head segment has been captured yet.
     */
    private var segmentPos = segment?.pos ?: -1
    private var bytesRead = 0L
    private var closed = false

    override fun read(sink: Buffer2, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        // The peek source becomes invalid once the upstream buffer has been read from.
        check(((segment == null) || (segment == buffer.head && segmentPos == buffer.head!!.pos))) {
            "Peek source is invalid because upstream source was used"
        }
        // Comes after the validity check, so a stale peek source throws even for a zero-byte read.
        if (byteCount == 0L) return 0L

        // Ensure that peeked bytes exist in the upstream source.
        if (!upstream.request(bytesRead + 1)) return -1L

        // If the buffer was empty when this source was created, capture its head now.
        if (segment == null) {
            buffer.head?.let {
                segment = it
                segmentPos = it.pos
            }
        }

        // Copy the bytes that exist.
        val toCopy = minOf(byteCount, buffer.size - bytesRead)
        buffer.copyTo(sink, bytesRead, toCopy)
        bytesRead += toCopy
        return toCopy
    }

    override fun timeout(): Timeout = upstream.timeout()

    override fun close() {
        closed = true
    }
}
