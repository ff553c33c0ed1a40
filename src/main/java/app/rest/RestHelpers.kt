/*
 * Shared helpers of the HTTP layer: an OkHttp-backed Ktor client whose setup is left to
 * ConfiguredFunction, one process-wide coroutine scope for background work, URL joining and debug
 * logging through Timber. The scope is the only state here, and it lives as long as the process.
 */
package app.rest

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/** Builds the HTTP clients of a [RestClient]. */
object RequestHelper {
    /** A client configured by [ConfiguredFunction] kind 0; [authenticated] is its flag. */
    fun createClient(authenticated: Boolean, client: RestClient): HttpClient =
        HttpClient(OkHttp) { ConfiguredFunction(client, authenticated, 0).invoke(this) }
}

/** Runs the client's background work (storing the session) outside any screen's lifetime. */
object CoroutineBuilders {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and its other jobs.
     * Dispatchers.IO suits blocking storage work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}

/** Joins the base address and a relative path into a request URL. */
object StringFormatter {
    fun join(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}

/** Log messages of the HTTP layer. */
object LogTags {
    fun onDownloadFinished() {
        Timber.d("download finished")
    }
}

/** Logs [message] at debug level under [tag]. */
fun logd(tag: String, message: () -> Any?) {
    Timber.tag(tag).d("%s", message())
}
