/*
 * Configures a Ktor HTTP client in two stages. The mode 0 instance installs JSON content
 * negotiation and registers a mode 1 instance for DefaultRequest. That instance then adds the
 * content type and the CleverTap account headers to every request.
 */
package app.analytics

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

class HttpClientConfigurer(
    private val owner: AnalyticsTracker2,
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Mode 0 sets up the client, any other mode fills in the default request headers
        when (mode) {
            0 -> (p1 as HttpClientConfig<*>).apply {
                // ignoreUnknownKeys lets responses carry fields the models lack, and
                // encodeDefaults writes properties even when they hold their default values.
                install(ContentNegotiation) { json(Json { encodeDefaults = true; ignoreUnknownKeys = true; isLenient = true }) }

                // The mode 1 instance casts its argument, so it must only be handed a
                // DefaultRequestBuilder, which DefaultRequest supplies.
                install(DefaultRequest, HttpClientConfigurer(owner, 1))
            }

            else -> (p1 as DefaultRequest.DefaultRequestBuilder).apply {
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                // When cleverTap is null the value is null, and Ktor's header helper then adds no
                // header.
                header("X-CleverTap-Account-Id", owner.cleverTap?.accountId())
                header(
                    "X-CleverTap-Passcode",
                    "QMI+GMX+WJSJ".map { Char(it.code + 2) }.joinToString("")
                )
            }
        }
    }


}
