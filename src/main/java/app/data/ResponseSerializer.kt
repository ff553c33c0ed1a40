/*
 * Converts Response to and from a two-element structure, with the boolean status at index 0 and
 * the string message at index 1. serialize writes both every time. deserialize loops over the
 * indices the decoder reports and sets bit 0x1 or 0x2 for each. It passes the mask to the Response
 * constructor, which throws unless both bits are set.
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

object ResponseSerializer : GeneratedSerializer<Response> {
    /**
     * The count 2 must equal the addElement calls; both elements are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.Response", ResponseSerializer, 2).apply {
        addElement("status", false)
        addElement("message", false)
    }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, StringSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: Response) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.status)
        output.encodeStringElement(descriptor, 1, value.message)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Response {
        val input = decoder.beginStructure(descriptor)
        // status starts false, but a missing status shows up as a clear 0x1 bit, not through this
        // value.
        var status: Boolean = false
        var message: String? = null
        var seen = 0; var done = false
        while (!done) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> { done = true; }
                0 -> { status = input.decodeBooleanElement(descriptor, 0); seen = seen or 0x00000001 }
                1 -> { message = input.decodeStringElement(descriptor, 1); seen = seen or 0x00000002 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Argument order is message, status, seen, matching Response's secondary constructor
        // rather than the element order.
        return Response(message, status, seen)
    }
}
