package app.rest

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.*
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

/**
 * Streams the HTTP response body to [file] in chunks of up to 8192 bytes so that only one
 * chunk is held in memory at a time regardless of the total file size.
 */
class FileDownloader(private val file: File) {

    suspend operator fun invoke(response: HttpResponse) {
        val channel = response.body<ByteReadChannel>()
        // An already-closed body writes nothing, so no file is created here.
        if (channel.isClosedForRead) {
            Timber.tag("RestClient")
            file.path
            LogTags.onDownloadFinished()
            return
        }

        while (true) {
            // Reads at most 8192 bytes at a time, so memory use stays bounded by one chunk.
            val bffer = channel.readRemaining(8192L)
            while (!bffer.isEmpty) {
                val bytes = bffer.readBytes()
                // The file is opened in append mode for each chunk, so any content already in it
                // is kept and the new bytes follow it.
                FileOutputStream(file, true).use { it.write(bytes) }
            }
            if (channel.isClosedForRead) {
                Timber.tag("RestClient")
                file.path
                LogTags.onDownloadFinished()
                return
            }
        }
    }
}
