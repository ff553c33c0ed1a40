/*
 * Holds a status flag and a message, and is bound to ResponseSerializer. The secondary constructor
 * takes message first, status second and the seen mask last, the order
 * ResponseSerializer.deserialize uses. Both elements are required, so the low two bits of seen
 * must both be set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.NullableSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.Serializable

/**
 * Example: seen 1 means only status was read; 1 and 3 is 1, so throwMissingFieldException runs and
 * message is never unwrapped.
 */
@Serializable(with = ResponseSerializer::class)
data class Response(
    val status: Boolean,
    val message: String,
) {
    // The seen-field check runs first, so a missing field fails before the values are unwrapped.
    constructor(message: String?, status: Boolean, seen: Int) : this(
        status.also { if (3 != (seen and 3)) throwMissingFieldException(seen, 3, ResponseSerializer.descriptor) },
        message!!
    )
}
