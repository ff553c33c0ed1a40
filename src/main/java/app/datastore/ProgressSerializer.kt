/*
 * Converts the Progress protobuf message to and from DataStore file bytes, and an empty store
 * yields the default instance.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.glance.appwidget.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object ProgressSerializer : Serializer<Progress> {

    override val defaultValue: Progress = Progress.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): Progress =
        try {
            Progress.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException lets DataStore apply its corruption handling
            // instead of a raw parse error.
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(t: Progress, output: OutputStream) {
        t.writeTo(output)
    }
}
