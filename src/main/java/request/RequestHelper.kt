/*
 * Builds a Ktor HttpClient from a configuration block, with the engine Ktor finds available.
 */
package request

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig

/** Ktor's HttpClient(block) under the decompiled code's invented name. */
object RequestHelper {
    fun from(block: HttpClientConfig<*>.() -> Unit): HttpClient = HttpClient(block)
}
