/*
 * Reads and writes a bare PlatformId as a two-element structure. deserialize walks the elements
 * the decoder reports and records each one it sees as a bit in a mask. It then hands the values
 * and the mask to PlatformId's decoding constructor, which fills in defaults for unseen bits.
 * serialize leaves the field writes to PlatformId.writeSelf.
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
object PlatformIdSerializer : GeneratedSerializer<PlatformId> {
    /**
     * Element indices here (0 for platform_id, 1 for apple_id) are the ones deserialize switches
     * on and writeSelf writes. Both are marked optional, so either may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.request.PlatformId", this, 2).apply {
        addElement("platform_id", true)
        addElement("apple_id", true)
    }

    override fun deserialize(decoder: Decoder): PlatformId {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var local0: String? = null
        var local1: String? = null
        var klatész: Boolean? = true
        // Loops until the decoder returns DECODE_DONE. A repeated key overwrites the earlier value
        // and sets the same bit again, and any other index throws UnknownFieldException.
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
                DECODE_DONE -> klatész = false
                else-> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        return PlatformId(bitMask, local0, local1
        )
    }

    override fun serialize(encoder: Encoder, value: PlatformId) {
        val elemOutput = encoder.beginStructure(descriptor)
        PlatformId.writeSelf(value, elemOutput, descriptor)
        elemOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
}
