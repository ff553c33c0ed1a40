/*
 * Converts DareFile values to and from any kotlinx.serialization format using a fixed
 * twenty-element descriptor whose names are the wire keys, such as file_url and download_category.
 * serialize writes the elements in index order and leaves out id, order and isLocal when they hold
 * the values checked below. deserialize reads keys in whatever order the decoder yields them,
 * records each one in a bitmask and passes that mask with the raw values to DareFile's decoding
 * constructor. Element serializers come from built-in primitives, ResultCodeHolder.serializer for
 * element 3, DareFile.Companion.childSerializers at indices 6, 8, 9 and 11, and
 * DownloadCategorySerializer for element 16.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")
package app.data

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.DownloadCategory
import model.CompletedState as CompletionType
import model.FavoriteState as FavoriteType
import model.MediaType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Stateless singleton whose descriptor is built once. The descriptor, childSerializers, serialize
 * and deserialize all address elements by position, so an index change in one of them must be made
 * in all four.
 */
object DareFileSerializer : GeneratedSerializer<DareFile> {
    /**
     * The string is the serial name of the type, and 20 is the element count, which must match the
     * addElement calls below. The boolean on each addElement marks the element optional; only id,
     * order and isLocal are marked that way.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.DareFile", this, 20).also {
        it.addElement("id", true)
        it.addElement("date", false)
        it.addElement("name", false)
        it.addElement("type", false)
        it.addElement("locale", false)
        it.addElement("status", false)
        it.addElement("favorite", false)
        it.addElement("file_url", false)
        it.addElement("available", false)
        it.addElement("completed", false)
        it.addElement("file_name", false)
        it.addElement("file_type", false)
        it.addElement("image_url", false)
        it.addElement("product_id", false)
        it.addElement("description", false)
        it.addElement("file_duration", false)
        it.addElement("download_category", false)
        it.addElement("file_original_name", false)
        it.addElement("order", true)
        it.addElement("isLocal", true)
    }

    /**
     * Returns one serializer per element, in descriptor order. Entries 6, 8, 9 and 11 are taken
     * from DareFile.Companion.childSerializers and asserted non-null with !!, so a null in any of
     * those slots throws NullPointerException when this is called.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = DareFile.Companion.childSerializers
        return arrayOf(LongSerializer, StringSerializer, StringSerializer, ResultCodeHolder.serializer, StringSerializer, IntSerializer, childSerializers[6]!!, StringSerializer, childSerializers[8]!!, childSerializers[9]!!, StringSerializer, childSerializers[11]!!, StringSerializer, IntSerializer, StringSerializer, LongSerializer, DownloadCategorySerializer, StringSerializer, IntSerializer, BooleanSerializer)
    }

    override fun serialize(encoder: Encoder, value: DareFile) {
        val structureEncoder = encoder.beginStructure(descriptor)
        // Element 0 is skipped when id is -1 unless the format's shouldEncodeElementDefault asks
        // for defaults. For example, id = 42 is always written, but id = -1 is dropped under a
        // format that omits defaults.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != -1L) {
            structureEncoder.encodeLongElement(descriptor, 0, value.id)
        }
        // Elements 1 to 17 are required and are written unconditionally, in index order.
        structureEncoder.encodeStringElement(descriptor, 1, value.date)
        structureEncoder.encodeStringElement(descriptor, 2, value.name)
        structureEncoder.encodeSerializableElement(descriptor, 3, ResultCodeHolder.serializer, value.type)
        structureEncoder.encodeStringElement(descriptor, 4, value.locale)
        structureEncoder.encodeIntElement(descriptor, 5, value.status)
        // This is the same table used in childSerializers. The casts restore the element types
        // that the array's star projection drops.
        val childSerializers = DareFile.childSerializers
        structureEncoder.encodeSerializableElement(descriptor, 6, childSerializers[6] as KSerializer<FavoriteType>, value.favorite)
        structureEncoder.encodeStringElement(descriptor, 7, value.fileUrl)
        structureEncoder.encodeSerializableElement(descriptor, 8, childSerializers[8] as KSerializer<AvailabilityType>, value.available)
        structureEncoder.encodeSerializableElement(descriptor, 9, childSerializers[9] as KSerializer<CompletionType>, value.completed)
        structureEncoder.encodeStringElement(descriptor, 10, value.fileName)
        structureEncoder.encodeSerializableElement(descriptor, 11, childSerializers[11] as KSerializer<MediaType>, value.mediaType)
        structureEncoder.encodeStringElement(descriptor, 12, value.imageUrl)
        structureEncoder.encodeIntElement(descriptor, 13, value.productId)
        structureEncoder.encodeStringElement(descriptor, 14, value.description)
        structureEncoder.encodeLongElement(descriptor, 15, value.fileDuration)
        // Element 16 nests a whole DownloadCategory object, written by DownloadCategorySerializer,
        // which applies its own default-skipping rules inside it.
        structureEncoder.encodeSerializableElement(descriptor, 16, DownloadCategorySerializer, value.downloadCategory)
        structureEncoder.encodeStringElement(descriptor, 17, value.fileOriginalName)
        // order is omitted when it is -1 and isLocal when it is false, again unless the format
        // requests defaults. On decoding, their absence leaves bits 18 and 19 clear in seen.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 18) || value.order != -1) {
            structureEncoder.encodeIntElement(descriptor, 18, value.order)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 19) || value.isLocal) {
            structureEncoder.encodeBooleanElement(descriptor, 19, value.isLocal)
        }
        // endStructure closes the object opened by beginStructure, and both calls must use the
        // same descriptor.
        structureEncoder.endStructure(descriptor)
    }

    /**
     * Reads keys in the order the decoder reports them, not in descriptor order. Reference-typed
     * slots start as null and primitives as 0 or false. Whether a missing element is an error or
     * gets a default is left to DareFile's decoding constructor, which receives the seen mask.
     */
    override fun deserialize(decoder: Decoder): DareFile {
        val childSerializers = DareFile.Companion.childSerializers
        val structureDecoder = decoder.beginStructure(descriptor)
        var favorite: FavoriteType? = null
        var downloadCategory: DownloadCategory? = null
        var mediaType: MediaType? = null
        var date: String? = null
        var name: String? = null
        var type: ResultCode? = null
        var locale: String? = null
        var fileUrl: String? = null
        var fileName: String? = null
        var imageUrl: String? = null
        var description: String? = null
        var fileOriginalName: String? = null
        var id = 0L
        var fileDuration = 0L
        // bit n is set once element n has been read
        var seen = 0
        var status = 0
        var decoding = true
        var productId = 0
        var order = 0
        var isLocal = false
        var available: AvailabilityType? = null
        var completed: CompletionType? = null
        while (decoding) {
            // decodeElementIndex returns the descriptor index of the next key, or -1
            // (CompositeDecoder.DECODE_DONE) when the object ends.
            val index = structureDecoder.decodeElementIndex(descriptor)
            // Any index outside 0..19 throws UnknownFieldException.
            when (index) {
                -1 -> decoding = false
                // Each branch ORs in 1 shl index, so element 13 adds 8192 and element 19 adds
                // 524288. A payload with every key except id, order and isLocal ends with seen =
                // 0xFFFFF minus bits 0, 18 and 19, which is 262142.
                0 -> {
                    id = structureDecoder.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    date = structureDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    name = structureDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // For object elements the slot's current value is passed as previousValue, so
                    // a repeated key hands its earlier result back to the serializer. On the first
                    // read that value is null.
                    type = structureDecoder.decodeSerializableElement(descriptor, 3, ResultCodeHolder.serializer, type)
                    seen = seen or 8
                }
                4 -> {
                    locale = structureDecoder.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    status = structureDecoder.decodeIntElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    favorite = structureDecoder.decodeSerializableElement(descriptor, 6, childSerializers[6] as KSerializer<FavoriteType>, favorite)
                    seen = seen or 64
                }
                7 -> {
                    fileUrl = structureDecoder.decodeStringElement(descriptor, 7)
                    seen = seen or 128
                }
                8 -> {
                    available = structureDecoder.decodeSerializableElement(descriptor, 8, childSerializers[8] as KSerializer<AvailabilityType>, available)
                    seen = seen or 256
                }
                9 -> {
                    completed = structureDecoder.decodeSerializableElement(descriptor, 9, childSerializers[9] as KSerializer<CompletionType>, completed)
                    seen = seen or 512
                }
                10 -> {
                    fileName = structureDecoder.decodeStringElement(descriptor, 10)
                    seen = seen or 1024
                }
                11 -> {
                    mediaType = structureDecoder.decodeSerializableElement(descriptor, 11, childSerializers[11] as KSerializer<MediaType>, mediaType)
                    seen = seen or 2048
                }
                12 -> {
                    imageUrl = structureDecoder.decodeStringElement(descriptor, 12)
                    seen = seen or 4096
                }
                13 -> {
                    productId = structureDecoder.decodeIntElement(descriptor, 13)
                    seen = seen or 8192
                }
                14 -> {
                    description = structureDecoder.decodeStringElement(descriptor, 14)
                    seen = seen or 16384
                }
                15 -> {
                    fileDuration = structureDecoder.decodeLongElement(descriptor, 15)
                    seen = seen or 32768
                }
                16 -> {
                    downloadCategory = structureDecoder.decodeSerializableElement(descriptor, 16, DownloadCategorySerializer, downloadCategory)
                    seen = seen or 65536
                }
                17 -> {
                    fileOriginalName = structureDecoder.decodeStringElement(descriptor, 17)
                    seen = seen or 131072
                }
                18 -> {
                    order = structureDecoder.decodeIntElement(descriptor, 18)
                    seen = seen or 262144
                }
                19 -> {
                    isLocal = structureDecoder.decodeBooleanElement(descriptor, 19)
                    seen = seen or 524288
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Reached only after the loop has seen -1, so the decoder has consumed the whole object
        // before it is closed.
        structureDecoder.endStructure(descriptor)
        // Arguments follow the decoding constructor's order: seen first, then the elements in
        // descriptor index order.
        return DareFile(seen, id, date, name, type, locale, status, favorite, fileUrl, available, completed, fileName, mediaType, imageUrl, productId, description, fileDuration, downloadCategory, fileOriginalName, order, isLocal)
    }

    /**
     * DareFile has no type parameters, so the interface default is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
