package app.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializable
data class DataResponse<T>(val status: Boolean, val message: String, val data: T) {
    companion object {
        /**
         * Mirrors the serializer's descriptor without an owning serializer, for use where no type
         * argument is available.
         */
        val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.torvitor.android.data.source.newtwork.response.DataResponse", null, 3).also {
            it.addElement("status", false)
            it.addElement("message", false)
            it.addElement("data", false)
        }

        /**
         * Entry point for building the serializer once the serializer for T is known.
         */
        fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<DataResponse<T>> {
            return DataResponseSerializer(typeSerial0)
        }
    }
}
