/*
 * Converts DownloadCategory, a three-element object of id, name and image_url, which
 * DareFileSerializer uses for its element 16. All three elements are optional. serialize leaves
 * out values equal to the checked defaults, and deserialize records which keys appeared in a
 * bitmask passed to DownloadCategory's decoding constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import com.torvitor.android.data.source.newtwork.response.DownloadCategory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DownloadCategorySerializer : GeneratedSerializer<DownloadCategory> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.DownloadCategory", this, 3).also {
        it.addElement("id", true)
        it.addElement("name", true)
        it.addElement("image_url", true)
    }

    /**
     * Slots are filled by index, not in call order: slot 0 is id as Int, and slots 1 and 2 are
     * String. Every slot is set before the cast, so the returned array holds no null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = arrayOfNulls<KSerializer<*>>(3)
        serializers[0] = IntSerializer
        serializers[2] = StringSerializer
        serializers[1] = StringSerializer

        return serializers as Array<KSerializer<*>>
    }

    override fun serialize(encoder: Encoder, value: DownloadCategory) {
        val structureEncoder = encoder.beginStructure(descriptor)
        // Each element is skipped when it equals the value checked on its line (id -1, name and
        // imageUrl empty) unless shouldEncodeElementDefault returns true. For example, a category
        // with id = 3 and both strings empty is written as an object holding only id.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != -1) {
            structureEncoder.encodeIntElement(descriptor, 0, value.id)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            structureEncoder.encodeStringElement(descriptor, 1, value.name)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 2) || value.imageUrl != "") {
            structureEncoder.encodeStringElement(descriptor, 2, value.imageUrl)
        }
        structureEncoder.endStructure(descriptor)
    }

    /**
     * Input with missing keys, or an empty object, is accepted here. id stays 0, name and imageUrl
     * stay null, and their bits stay clear in seen.
     */
    override fun deserialize(decoder: Decoder): DownloadCategory {
        val structureDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        var decoding = true
        // bit n is set once element n has been read
        var seen = 0
        var id = 0
        var imageUrl: String? = null
        while (decoding) {
            val index = structureDecoder.decodeElementIndex(descriptor)
            // -1 ends the loop, indices 0 to 2 set bits 1, 2 and 4, and any other index throws
            // UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw UnknownFieldException(index)
                        }
                        imageUrl = structureDecoder.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    } else {
                        name = structureDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                } else {
                    id = structureDecoder.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
            } else {
                decoding = false
            }
        }
        structureDecoder.endStructure(descriptor)
        return DownloadCategory(seen, id, name, imageUrl)
    }

    /**
     * DownloadCategory has no type parameters, so the interface default is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
