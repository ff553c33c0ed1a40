/*
 * Converts RequestResetPassword to and from a three-element structure of platform_id, apple_id and
 * email, all optional. Decoding tracks which elements appeared in a bit mask and lets the class's
 * decoding constructor supply defaults. Encoding writes the inherited pair through
 * PlatformId.writeSelf, which needs them at indices 0 and 1, and then writes email.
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
object ResetPasswordRequestSerializer : GeneratedSerializer<RequestResetPassword> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.request.RequestResetPassword", this, 3).apply {
        addElement("platform_id", true)
        addElement("apple_id", true)
        addElement("email", true)
    }

    override fun deserialize(decoder: Decoder): RequestResetPassword {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var klatész: Boolean? = true
        // Each index n found sets bit 1 shl n. An input holding only email gives bitMask 4, so
        // platformId becomes "1" and appleId "". Repeated keys keep the last value, and unknown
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
                DECODE_DONE -> klatész = false
                else-> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // Here platformId precedes the mask, matching the argument order of RequestResetPassword's
        // decoding constructor.
        return RequestResetPassword( local0, bitMask, local1, local2
        )
    }

    override fun serialize(encoder: Encoder, value: RequestResetPassword) {
        val elemOutput = encoder.beginStructure(descriptor)
        PlatformId.writeSelf(value, elemOutput, descriptor)
        // An empty email is skipped unless the encoder requests defaults.
        if (elemOutput.shouldEncodeElementDefault(descriptor,2) || value.email != "") {
            elemOutput.encodeStringElement(descriptor,2, value.email)
        }
        elemOutput.endStructure(descriptor)
    }

    /**
     * One String serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())
}
