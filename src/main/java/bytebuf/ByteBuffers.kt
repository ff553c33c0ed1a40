/*
 * Copies a byte range between buffers, using a plain array copy when both are writable heap
 * buffers and otherwise a put between duplicates, so neither buffer's own position or limit
 * changes.
 */
package bytebuf

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal object ByteBuffers {
    val EMPTY: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    fun copyRange(
        from: ByteBuffer,
        destination: ByteBuffer,
        fromPos: Int,
        length: Int,
        toPos: Int,
    ) {
        from.run {
            // Array offsets are added because a sliced heap buffer can start partway into its
            // backing array.
            if (hasArray() && destination.hasArray() && !isReadOnly && !destination.isReadOnly) {
                return System.arraycopy(
                    array(),
                    arrayOffset() + fromPos,
                    destination.array(),
                    destination.arrayOffset() + toPos,
                    length
                )
            }
        }

        from.duplicate().run source@{
            position(fromPos)
            limit(fromPos + length)

            destination.duplicate().run {
                position(toPos)
                put(this@source)
            }
        }
    }
}
