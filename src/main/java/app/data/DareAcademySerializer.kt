/*
 * Maps DareAcademy to a three-element structure and back. serialize writes id, image_url and link
 * in index order with no default checks, since none is optional. deserialize reads elements in any
 * order and sets bit 1 shl index for each one. It hands the mask to DareAcademy's mask-taking
 * constructor, which fails unless all three bits are set.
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

object DareAcademySerializer : GeneratedSerializer<DareAcademy> {
    /**
     * The count 3 must match the addElement calls; false marks every element as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.DareAcademy", DareAcademySerializer, 3).apply {
        addElement("id", false)
        addElement("image_url", false)
        addElement("link", false)
    }


    /**
     * Order matches indices 0 to 2 of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, StringSerializer, StringSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: DareAcademy) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.imageUrl)
        output.encodeStringElement(descriptor, 2, value.link)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DareAcademy {
        val input = decoder.beginStructure(descriptor)
        // id starts at 0, but whether it was read is judged from the mask, not from this value.
        var id: Int = 0
        var imageUrl: String? = null
        var link: String? = null
        var seen = 0; var done = false
        while (!done) {
            // -1 ends the loop; any other index outside 0 to 2 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> { done = true; }
                0 -> { id = input.decodeIntElement(descriptor, 0); seen = seen or 0x00000001 }
                1 -> { imageUrl = input.decodeStringElement(descriptor, 1); seen = seen or 0x00000002 }
                2 -> { link = input.decodeStringElement(descriptor, 2); seen = seen or 0x00000004 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The seen mask comes first, then the values in index order.
        return DareAcademy(seen, id, imageUrl, link)
    }
}
