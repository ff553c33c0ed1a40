/*
 * Turns an Inspiration into UTF-8 JSON bytes and back, for the DataStore defined alongside it.
 * Decode failures are rethrown as DataStore's corruption error.
 */
package app.inspiration

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

object InspirationDataStoreSerializer : Serializer<Inspiration> {
    /**
     * Returned when no stored data exists yet.
     */
    override val defaultValue: Inspiration = Inspiration("")

    override suspend fun readFrom(input: InputStream): Inspiration {
        // The whole stream is read into one string before decoding, so a truncated or malformed
        // file fails here.
        try {
            return Json.decodeFromString(
                Inspiration.serializer(), input.readBytes().decodeToString()
            )
        } catch (serialization: SerializationException) {
            // Rewrapping lets DataStore treat bad JSON as corrupted data, with the decoder's
            // message kept.
            throw CorruptionException("Could not read Inspiration data: ${serialization.message}")
        }
    }

    override suspend fun writeTo(t: Inspiration, stream: OutputStream) {
        // use closes the stream after the single write.
        stream.use {
            it.write(
                Json.encodeToString(Inspiration.serializer(), t).encodeToByteArray()
            )
        }
    }
}
