/*
 * Wraps an enum's KSerializer. Encoding and the descriptor are the wrapped serializer's own, while
 * decoding replaces any SerializationException with a fixed default.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes an enum through its own serializer, and decodes a value the enum does not know as
 * [defaultValue] instead of failing.
 */
@Suppress("UNCHECKED_CAST")
open class SerializedEnumHolder<T>(private val enumSerializer: KSerializer<T>, private val defaultValue: Enum<*>) : KSerializer<T> {
    /**
     * Sharing the descriptor means every format sees this type exactly as it sees the plain enum.
     */
    override val descriptor: SerialDescriptor get() = enumSerializer.descriptor

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeSerializableValue(enumSerializer, value)

    override fun deserialize(decoder: Decoder): T = try {
        decoder.decodeSerializableValue(enumSerializer)
    } catch (e: SerializationException) {
        // Exceptions of other types still propagate. defaultValue must be a constant of T's enum,
        // because this cast is unchecked.
        defaultValue as T
    }
}
