/*
 * Holds a generic response envelope made of a status flag, a message and a data payload, and
 * provides a factory that builds its serializer from the payload's serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * In the decoding constructor, the mask 7 covers bits 0 to 2. A payload with status and data but
 * no message gives seen = 5, and 5 and 7 = 5, which is not 7, so throwMissingFieldException throws
 * before the object is built.
 */
data class DataResponse<T>(val status: Boolean, val message: String, val data: T) {
    /** Decoding constructor (DataResponseSerializer): status, message and data are all required. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, data: T?, message: String?, status: Boolean) : this(
        status.also { if (7 != (seen and 7)) throwMissingFieldException(seen, 7, descriptor) },
        message!!,
        data as T,
    )

    companion object {
        val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.DataResponse", null, 3).also {
            it.addElement("status", false)
            it.addElement("message", false)
            it.addElement("data", false)
        }

        // Each call returns a new DataResponseSerializer wrapping the given payload serializer.
        fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<DataResponse<T>> {
            return DataResponseSerializer(typeSerial0)
        }
    }
}
