/*
 * Converts Product values to and from any kotlinx.serialization format by walking fourteen named
 * elements in a fixed index order. The descriptor fixes each element's name, index and optional
 * flag. childSerializers, serialize and deserialize all rely on those same indices, so reordering
 * one without the others maps values to the wrong fields. serialize always writes the required
 * elements and skips the five optional ones when they hold their default, unless the format asks
 * for defaults. deserialize takes elements in whatever order the decoder yields them, records each
 * one in a bit mask, and hands the mask and the raw values to a Product constructor.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Product
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ProductSerializer : GeneratedSerializer<Product> {
    /**
     * The true flags mark id, files, icon_url, files_count and completed_count as optional, and
     * the other nine are marked required. The element count of 14 passed here must equal the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.Product", this, 14).apply {
            addElement("id", true)
            addElement("name", false)
            addElement("type", false)
            addElement("files", true)
            addElement("locale", false)
            addElement("status", false)
            addElement("icon_url", true)
            addElement("available", false)
            addElement("image_url", false)
            addElement("category_id", false)
            addElement("description", false)
            addElement("files_count", true)
            addElement("completed_count", true)
            addElement("subscription_require", false)
        }

    /**
     * Index i here is the serializer for element i of the descriptor. Entries 2, 3 and 7 are taken
     * from Product.childSerializers and unwrapped with !!, so a null entry there throws on the
     * first call. The other entries are plain Int and String serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            IntSerializer,
            StringSerializer,
            Product.childSerializers[2]!!,
            Product.childSerializers[3]!!,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            Product.childSerializers[7]!!,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            IntSerializer,
            IntSerializer,
            IntSerializer
        )
    }

    /**
     * Product takes no type parameters, so there are no serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: Encoder, value: Product) {
        val output = encoder.beginStructure(descriptor)
        // The casts below assume that entries 2, 3 and 7 of this array hold serializers for
        // ProductType, List<DareFile> and AvailabilityType.
        val serialTypes = Product.childSerializers

        // An optional element is written only when the format wants defaults or the value differs
        // from the skip value in its check. For id that value is -1, so under default settings a
        // Product with id 5 emits id and one with id -1 omits it.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != -1) {
            output.encodeIntElement(descriptor, 0, value.id)
        }

        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeSerializableElement(
            descriptor,
            2,
            serialTypes[2] as KSerializer<ProductType>,
            value.type
        )

        val files = value.files
        // An empty list equals emptyList() whatever its element type, so an empty files list is
        // omitted and a list holding one DareFile is written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || files != emptyList<String>()) {
            output.encodeSerializableElement(
                descriptor,
                3,
                serialTypes[3] as KSerializer<List<DareFile>>,
                files
            )
        }
        output.encodeStringElement(descriptor, 4, value.locale)
        output.encodeIntElement(descriptor, 5, value.status)

        // Only the exact empty string is dropped; a single space still differs from "" and is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.iconUrl != "") {
            output.encodeStringElement(descriptor, 6, value.iconUrl)
        }

        output.encodeSerializableElement(
            descriptor,
            7,
            serialTypes[7] as KSerializer<AvailabilityType>,
            value.availabilityType
        )
        output.encodeStringElement(descriptor, 8, value.imageUrl)
        output.encodeIntElement(descriptor, 9, value.categoryId)
        output.encodeStringElement(descriptor, 10, value.description)

        // filesCount skips on -1 while completedFilesCount skips on 0, so a filesCount of 0 is
        // still written.
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.filesCount != -1) {
            output.encodeIntElement(descriptor, 11, value.filesCount)
        }

        if (output.shouldEncodeElementDefault(descriptor, 12) || value.completedFilesCount != 0) {
            output.encodeIntElement(descriptor, 12, value.completedFilesCount)
        }

        output.encodeIntElement(descriptor, 13, value.subscriptionRequire)
        output.endStructure(descriptor)
    }

    /**
     * Reads until DECODE_DONE, so elements may arrive in any order, and each read sets bit 1 shl
     * index. An input holding only name, type and locale gives mask 2 or 4 or 16 = 22, and every
     * Int local stays at 0.
     */
    override fun deserialize(decoder: Decoder): Product {
        val input = decoder.beginStructure(descriptor)
        val serialTypes = Product.childSerializers
        var name: String? = null
        var type: ProductType? = null
        var files: List<DareFile>? = null
        var locale: String? = null
        var iconUrl: String? = null
        var availabilityType: AvailabilityType? = null
        var imageUrl: String? = null
        var description: String? = null
        // One bit per element that was present in the input
        var bitMask0 = 0
        var id = 0
        var status = 0
        var categoryId = 0
        var filesCount = 0
        var completedFilesCount = 0
        var subscriptionRequire = 0
        var decoding = true
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    // The earlier value is passed as previousValue, so a repeated type element
                    // goes through the decoder's update rules. Its bit is OR'd in again, so
                    // duplicates never change the mask.
                    type = input.decodeSerializableElement(
                        descriptor, 2,
                        serialTypes[2] as KSerializer<ProductType>, type
                    )
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    files = input.decodeSerializableElement(
                        descriptor, 3,
                        serialTypes[3] as KSerializer<List<DareFile>>, files
                    )
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    locale = input.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    status = input.decodeIntElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    iconUrl = input.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }
                7 -> {
                    availabilityType = input.decodeSerializableElement(
                        descriptor, 7,
                        serialTypes[7] as KSerializer<AvailabilityType>, availabilityType
                    )
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    imageUrl = input.decodeStringElement(descriptor, 8)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    categoryId = input.decodeIntElement(descriptor, 9)
                    bitMask0 = bitMask0 or 512
                }
                10 -> {
                    description = input.decodeStringElement(descriptor, 10)
                    bitMask0 = bitMask0 or 1024
                }
                11 -> {
                    // Bit 2048 is 1 shl 11. Every branch follows that rule, so element 13 sets
                    // 8192 and an input with all fourteen elements yields 16383.
                    filesCount = input.decodeIntElement(descriptor, 11)
                    bitMask0 = bitMask0 or 2048
                }
                12 -> {
                    completedFilesCount = input.decodeIntElement(descriptor, 12)
                    bitMask0 = bitMask0 or 4096
                }
                13 -> {
                    subscriptionRequire = input.decodeIntElement(descriptor, 13)
                    bitMask0 = bitMask0 or 8192
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure comes only after DECODE_DONE, so the decoder closes the object before the
        // Product is built.
        input.endStructure(descriptor)
        // Arguments follow descriptor order with the mask first. Required elements that never
        // appeared reach the constructor as null or 0, and only the mask tells them apart from
        // values that were read.
        return Product(
            bitMask0,
            id,
            name,
            type,
            files,
            locale,
            status,
            iconUrl,
            availabilityType,
            imageUrl,
            categoryId,
            description,
            filesCount,
            completedFilesCount,
            subscriptionRequire,
        )
    }
}
