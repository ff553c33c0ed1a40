/*
 * Maps Playlist to and from five optional elements: id, name, image_url, count_files and
 * available. deserialize starts each property at a fallback value and overwrites only the elements
 * the decoder reports. It sets one bit in a mask for each element it sees and passes that mask to
 * the Playlist constructor ahead of the values. serialize writes a property only when it differs
 * from its default or when the format asks for defaults. The index order 0 to 4 must match across
 * the descriptor, childSerializers, the decode branches and the encode calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import com.torvitor.android.data.source.newtwork.response.Playlist
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PlaylistSerializer : GeneratedSerializer<Playlist> {
    /**
     * Every element is optional, so absent keys fall back to the initial values in deserialize
     * instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.Playlist", this, 5).apply {
        addElement("id", true)
        addElement("name", true)
        addElement("image_url", true)
        addElement("count_files", true)
        addElement("available", true)
    }

    /**
     * The serializers follow element order: Long for id, String for name and image_url, and Int
     * for count_files and available.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer, StringSerializer, StringSerializer, IntSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): Playlist {
        // -1 is the fallback id, and serialize treats -1L as the default it may omit, so the two
        // sides stay consistent.
        var id: Long = -1
        var name: String = ""
        var image: String = ""
        var filesCount: Int = 0
        var available: Int = 0
        // Bit n marks element n as present: id 1, name 2, image_url 4, count_files 8, available
        // 16. For example, input holding only id and available gives 1 or 16 = 17.
        var fields: Int = 0
        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        id = decodeLongElement(descriptor, 0)
                        fields = fields or 1
                    }
                    1 -> {
                        name = decodeStringElement(descriptor, 1)
                        fields = fields or 2
                    }
                    2 -> {
                        image = decodeStringElement(descriptor, 2)
                        fields = fields or 4
                    }
                    3 -> {
                        filesCount = decodeIntElement(descriptor, 3)
                        fields = fields or 8
                    }
                    4 -> {
                        available = decodeIntElement(descriptor, 4)
                        fields = fields or 16
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // The presence mask comes first, followed by the decoded or fallback values in descriptor
        // order.
        return Playlist(fields, id, name, image, filesCount, available)
    }

    override fun serialize(encoder: Encoder, value: Playlist) {
        encoder.beginStructure(descriptor).run {
            // Each field equal to its default (id -1, empty strings, zero counts) is skipped
            // unless shouldEncodeElementDefault is true. So a playlist with id 7 and all other
            // fields at their defaults writes only id.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != -1L) {
                encodeLongElement(descriptor, 0, value.id)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
                encodeStringElement(descriptor, 1, value.name)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.image != "") {
                encodeStringElement(descriptor, 2, value.image)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.filesCount != 0) {
                encodeIntElement(descriptor, 3, value.filesCount)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.available != 0) {
                encodeIntElement(descriptor, 4, value.available)
            }
            endStructure(descriptor)
        }
    }
}
