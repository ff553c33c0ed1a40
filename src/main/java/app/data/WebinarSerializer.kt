/*
 * Maps Webinar to six required elements: id, image_url, link, available, title and date.
 * deserialize accepts the elements in whatever order the decoder reports them and records each one
 * in a bit mask. After endStructure it throws a missing-field exception unless all six bits are
 * set, so its placeholder initial values never reach a Webinar. serialize writes all six elements
 * unconditionally in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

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
import kotlinx.serialization.internal.throwMissingFieldException

object WebinarSerializer : GeneratedSerializer<Webinar> {
    /**
     * Each element is declared non-optional (false), which matches the all-bits check after
     * decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.Webinar", this, 6).apply {
        addElement("id", false)
        addElement("image_url", false)
        addElement("link", false)
        addElement("available", false)
        addElement("title", false)
        addElement("date", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, StringSerializer, StringSerializer, IntSerializer, StringSerializer, LongSerializer)

    override fun deserialize(decoder: Decoder): Webinar {
        var id: Int = 0
        var imageUrl: String = ""
        var link: String = ""
        var available: Int = 0
        var title: String = ""
        var date: Long = 0
        // Bit n marks element n as read, with bits 1 through 32 covering indices 0 to 5; a
        // complete object sums to 63.
        var fields: Int = 0
        decoder.beginStructure(descriptor).run {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        id = decodeIntElement(descriptor, 0)
                        fields = fields or 1
                    }
                    1 -> {
                        imageUrl = decodeStringElement(descriptor, 1)
                        fields = fields or 2
                    }
                    2 -> {
                        link = decodeStringElement(descriptor, 2)
                        fields = fields or 4
                    }
                    3 -> {
                        available = decodeIntElement(descriptor, 3)
                        fields = fields or 8
                    }
                    4 -> {
                        title = decodeStringElement(descriptor, 4)
                        fields = fields or 16
                    }
                    5 -> {
                        date = decodeLongElement(descriptor, 5)
                        fields = fields or 32
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // All six fields are required
        if ((fields and 63) != 63) {
            // The mask and the expected value 63 let the library name the absent keys. For
            // example, input without link gives 59, where bit 4 is clear.
            throwMissingFieldException(fields, 63, descriptor)
        }
        return Webinar(
            id,
            imageUrl,
            link,
            available,
            title,
            date
        )
    }

    override fun serialize(encoder: Encoder, value: Webinar) {
        encoder.beginStructure(descriptor).run {
            // Every property is written with no default check, since no element is optional, and
            // the order follows indices 0 to 5.
            encodeIntElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.imageUrl)
            encodeStringElement(descriptor, 2, value.link)
            encodeIntElement(descriptor, 3, value.available)
            encodeStringElement(descriptor, 4, value.title)
            encodeLongElement(descriptor, 5, value.date)
            endStructure(descriptor)
        }
    }
}
