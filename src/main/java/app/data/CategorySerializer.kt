/*
 * Converts Category objects to and from a ten-element structure for kotlinx.serialization. The
 * descriptor fixes each element's serial name, index and optional flag. serialize writes the
 * elements in index order, while deserialize reads them in whatever order the decoder yields them
 * and records each index it sees as one bit of a mask. The mask and the raw values then go to a
 * Category constructor, so the element indices, the childSerializers order, the when branches and
 * the bit values must stay in step. Only "name" and "available" are marked as required elements.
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

import com.torvitor.android.data.source.newtwork.response.Category

/**
 * Serializer for [Category]. Elements that hold their default value are only written
 * when the encoder asks for defaults.
 */
object CategorySerializer : GeneratedSerializer<Category> {
    /**
     * The third argument, 10, is the element count and must equal the number of addElement calls;
     * each call's boolean says whether the element may be absent from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.Category", CategorySerializer, 10).apply {
            addElement("id", true)
            addElement("name", false)
            addElement("description", true)
            // The serial name image_url differs from the property imageUrl, and changing the
            // serial name changes the wire format.
            addElement("image_url", true)
            addElement("main", true)
            addElement("onboarding", true)
            addElement("order", true)
            addElement("type", true)
            addElement("products", true)
            addElement("available", false)
        }


    /**
     * Entries line up with element indices 0 to 9; slot 8 reuses the entry in
     * Category.childSerializers, so serialize and deserialize handle the list element with the
     * same serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer, StringSerializer, StringSerializer, StringSerializer,
        IntSerializer, IntSerializer, IntSerializer,
        ReviewStatusHolder.serializer, Category.childSerializers[8], ProfileStatusHolder.serializer
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: Category) {
        val output = encoder.beginStructure(descriptor)
        // An optional element is skipped only when the encoder does not ask for defaults and the
        // value equals its default; for example, id -1 is omitted but id 0 is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != -1) {
            output.encodeIntElement(descriptor, 0, value.id)
        }
        // name is not optional, so it is written with no default check.
        output.encodeStringElement(descriptor, 1, value.name)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.description != "") {
            output.encodeStringElement(descriptor, 2, value.description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.imageUrl != "") {
            output.encodeStringElement(descriptor, 3, value.imageUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.main != -1) {
            output.encodeIntElement(descriptor, 4, value.main)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.onboarding != -1) {
            output.encodeIntElement(descriptor, 5, value.onboarding)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.order != -1) {
            output.encodeIntElement(descriptor, 6, value.order)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.type != CategoryType.Default) {
            output.encodeSerializableElement(descriptor, 7, ReviewStatusHolder.serializer, value.type)
        }
        // List equality compares contents, so any empty list, whatever its element type, counts as
        // the default and is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.products != emptyList<Any>()) {
            output.encodeSerializableElement(descriptor, 8, Category.childSerializers[8], value.products)
        }
        // availabilityType, like name, has no default check and is always written at index 9.
        output.encodeSerializableElement(descriptor, 9, ProfileStatusHolder.serializer, value.availabilityType)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Category {
        val input = decoder.beginStructure(descriptor)
        val childSer = Category.childSerializers
        // These locals start at 0 or null rather than at the defaults checked in serialize;
        // whether each was read is carried by the seen mask handed to the constructor.
        var id: Int = 0
        var name: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var main: Int = 0
        var onboarding: Int = 0
        var order: Int = 0
        var type: CategoryType? = null
        var products: List<*>? = null
        var available: AvailabilityType? = null
        // Bit i is set when element i is decoded; an input holding only name and available gives
        // 0x002 or 0x200 = 0x202.
        var seen = 0
        var done = false
        while (!done) {
            // -1 is the decoder's end-of-structure marker; any index outside 0 to 9 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> { done = true; }
                0 -> { id = input.decodeIntElement(descriptor, 0); seen = seen or 0x00000001 }
                1 -> { name = input.decodeStringElement(descriptor, 1); seen = seen or 0x00000002 }
                2 -> { description = input.decodeStringElement(descriptor, 2); seen = seen or 0x00000004 }
                3 -> { imageUrl = input.decodeStringElement(descriptor, 3); seen = seen or 0x00000008 }
                4 -> { main = input.decodeIntElement(descriptor, 4); seen = seen or 0x00000010 }
                5 -> { onboarding = input.decodeIntElement(descriptor, 5); seen = seen or 0x00000020 }
                6 -> { order = input.decodeIntElement(descriptor, 6); seen = seen or 0x00000040 }
                // The current value is passed as the previous-value argument, which the decoder
                // may use if the element appears more than once.
                7 -> { type = input.decodeSerializableElement(descriptor, 7, ReviewStatusHolder.serializer, type); seen = seen or 0x00000080 }
                // A decoded result that is not a list makes this cast throw.
                8 -> { products = input.decodeSerializableElement(descriptor, 8, childSer[8], products) as List<*>; seen = seen or 0x00000100 }
                9 -> { available = input.decodeSerializableElement(descriptor, 9, ProfileStatusHolder.serializer, available); seen = seen or 0x00000200 }
                else -> throw UnknownFieldException(index)
            }
        }
        // Construction comes after endStructure, so the decoder has consumed the whole structure
        // before any check in the constructor runs.
        input.endStructure(descriptor)
        // Arguments follow the descriptor's index order, preceded by the seen mask.
        return Category(seen, id, name, description, imageUrl, main, onboarding, order, type, products, available)
    }
}
