/*
 * Converts RequestSendSupportMessage to and from a five-element structure: the inherited
 * platform_id and apple_id, then email, body and subject. Decoding records each element found as a
 * bit in a mask and hands the mask and values, mask first, to RequestSendSupportMessage's
 * constructor. Encoding writes the platform pair through PlatformId.writeSelf and the other three
 * fields unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SendSupportMessageRequestSerializer : GeneratedSerializer<RequestSendSupportMessage> {
    /**
     * Only the first two elements are optional; email, body and subject are registered as
     * required. Their indices 2 to 4 must match the when branches and the encode calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.request.RequestSendSupportMessage", this, 5).apply {
        addElement("platform_id", true)
        addElement("apple_id", true)
        addElement("email", false)
        addElement("body", false)
        addElement("subject", false)
    }

    override fun deserialize(decoder: Decoder): RequestSendSupportMessage {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var klatész: Boolean? = true
        // Bits 1, 2, 4, 8 and 16 mark indices 0 to 4, so input with email, body and subject but no
        // platform fields ends with bitMask 28. Repeated keys keep the last value, and unknown
        // indices throw UnknownFieldException.
        while (klatész != false) {
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    local0 = dec.decodeStringElement(descriptor, idx)
                    bitMask = bitMask or 1
                }
                1 -> {
                    local1 = dec.decodeStringElement(descriptor, idx)
                    bitMask = bitMask or 2
                }
                2 -> {
                    local2 = dec.decodeStringElement(descriptor, idx)
                    bitMask = bitMask or 4
                }
                3 -> {
                    local3 = dec.decodeStringElement(descriptor, idx)
                    bitMask = bitMask or 8
                }
                4 -> {
                    local4 = dec.decodeStringElement(descriptor, idx)
                    bitMask = bitMask or 16
                }
                DECODE_DONE -> klatész = false
                else-> throw UnknownFieldException(idx)
            }
        }
        // Closes the structure opened by beginStructure; the two calls must pair.
        dec.endStructure(descriptor)
        return RequestSendSupportMessage( bitMask, local0, local1, local2, local3, local4
        )
    }

    override fun serialize(encoder: Encoder, value: RequestSendSupportMessage) {
        val elemOutput = encoder.beginStructure(descriptor)
        // Writes elements 0 and 1 and skips defaults. The three fields below are written even when
        // empty.
        PlatformId.writeSelf(value, elemOutput, descriptor)
        elemOutput.encodeStringElement(descriptor, 2, value.email)
        elemOutput.encodeStringElement(descriptor, 3, value.body)
        elemOutput.encodeStringElement(descriptor, 4, value.subject)
        elemOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
}
