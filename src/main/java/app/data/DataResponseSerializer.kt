/*
 * Serializes DataResponse<T> by handing the data element to a caller-supplied serializer for T,
 * while status and message are plain boolean and string elements. serialize always writes all
 * three elements. deserialize collects them in any order, tracks them in a three-bit mask and
 * leaves the required-field check to DataResponse's decoding constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * One instance exists per payload serializer. DataResponse.serializer creates it, and every method
 * here uses typeSerial0 for element 2.
 */
class DataResponseSerializer<T>(val typeSerial0: KSerializer<T>) : GeneratedSerializer<DataResponse<T>> {
    /**
     * The serial name matches the companion descriptor in DataResponse. It has three elements,
     * none of them optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.DataResponse", this, 3).also {
        it.addElement("status", false)
        it.addElement("message", false)
        it.addElement("data", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer, StringSerializer, this.typeSerial0)
    }

    override fun serialize(encoder: Encoder, value: DataResponse<T>) {
        val structureEncoder = encoder.beginStructure(descriptor)
        structureEncoder.encodeBooleanElement(descriptor, 0, value.status)
        structureEncoder.encodeStringElement(descriptor, 1, value.message)
        structureEncoder.encodeSerializableElement(descriptor, 2, this.typeSerial0, value.data)
        structureEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DataResponse<T> {
        val structureDecoder = decoder.beginStructure(descriptor)
        var message: String? = null
        var decoding = true
        // bit n is set once element n has been read
        var seen = 0
        var status = false
        var data: T? = null
        while (decoding) {
            val index = structureDecoder.decodeElementIndex(descriptor)
            // The nested ifs work as a switch on index. -1 ends the loop; 0, 1 and 2 fill status,
            // message and data and set bits 1, 2 and 4; any other index throws
            // UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw UnknownFieldException(index)
                        }
                        data = structureDecoder.decodeSerializableElement(descriptor, 2, this.typeSerial0, data)
                        seen = seen or 4
                    } else {
                        message = structureDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                } else {
                    status = structureDecoder.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
            } else {
                decoding = false
            }
        }
        structureDecoder.endStructure(descriptor)
        // Absent keys leave status false and message or data null, but the constructor rejects any
        // mask other than 7.
        return DataResponse(seen, data, message, status)
    }

    /**
     * Reports the serializer for the single type argument T.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(typeSerial0)
    }
}
