/*
 * Pairs each file type with its numeric code, with Unknown at -1. For example, findByCode(2) gives
 * Evening, while findByCode(5) makes first throw NoSuchElementException.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A file's `type`, with the numeric code that links and download requests carry. */
@Serializable
enum class ResultCode(val code: Int) {
    @SerialName("none") None(0),
    @SerialName("daily") Daily(1),
    @SerialName("evening") Evening(2),
    Unknown(-1);

    companion object {
        /** The type with this code; throws on an unknown code. */
        fun findByCode(code: Int): ResultCode = entries.first { it.code == code }
    }
}
