/*
 * Converts RequestRefreshToken to and from a three-element structure of platform_id, apple_id and
 * refresh_token, all optional. Decoding collects the values plus a bit mask of the elements seen
 * and leaves defaults to the class's decoding constructor. Encoding writes the inherited pair
 * through PlatformId.writeSelf and refresh_token after it.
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
object RefreshTokenRequestSerializer : GeneratedSerializer<RequestRefreshToken> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.request.RequestRefreshToken", this, 3).apply {
        addElement("platform_id", true)
        addElement("apple_id", true)
        addElement("refresh_token", true)
    }

    override fun deserialize(decoder: Decoder): RequestRefreshToken {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var klatész: Boolean? = true
        // Bits 1, 2 and 4 mark platform_id, apple_id and refresh_token. An element missing from
        // the input leaves its bit clear and its local null, and the constructor turns that into
        // the default.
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
        // The argument order differs from the purchase and registration classes: platformId comes
        // before the mask, matching RequestRefreshToken's decoding constructor (platformId, seen,
        // appleId, refreshToken).
        return RequestRefreshToken( local0, bitMask, local1, local2
        )
    }

    override fun serialize(encoder: Encoder, value: RequestRefreshToken) {
        val elemOutput = encoder.beginStructure(descriptor)
        PlatformId.writeSelf(value, elemOutput, descriptor)
        // An empty token equals the default and is left out unless the encoder asks for defaults.
        if (elemOutput.shouldEncodeElementDefault(descriptor,2) || value.refreshToken != "") {
            elemOutput.encodeStringElement(descriptor,2, value.refreshToken)
        }
        elemOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())
}
