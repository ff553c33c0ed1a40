/*
 * Builds a GET for the path and attaches a ProgressReporter that sends percentages into the
 * producer channel as bytes arrive. It then streams the body to the file with FileDownloader and
 * closes the channel once streaming returns.
 */
package app.rest

import io.ktor.client.plugins.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

/** Downloads [path] into the file at [source], sending the progress in percent to the channel. */
class RequestStarter(
    private val source: String,
    private val client: RestClient,
    private val path: String,
) {

    suspend operator fun invoke(channel: ProducerScope<Int>) {
        // Holds the last percentage sent, starting at 0, so a new value goes out only after
        // progress rises by at least one percent.
        val state = Ref.IntRef()
        val file = File(source)
        val e = client.httpClient

        val builder = HttpRequestBuilder()
        builder.url(path)

        val d1 = ProgressReporter(state, channel)
        builder.onDownload { bytesSentTotal, contentLength -> d1(bytesSentTotal, contentLength) }

        val call = e.prepareGet(builder)
        val downloader = FileDownloader(file)
        call.execute { response -> downloader(response) }

        channel.close()
    }
}
