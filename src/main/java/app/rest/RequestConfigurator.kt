/*
 * Each instance is invoked with the plugin or config object that matches its kind, and a
 * mismatched object fails the cast. Kind 1 hands off to DefaultHeadersInstaller, which registers
 * bearer auth and builds a kind-3 instance to supply and refresh tokens, so that pair works as a
 * chain.
 */
package app.rest

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.runBlocking

/**
 * Configures a plugin of the [owner]'s HTTP client, chosen by [kind]: 0 default request headers,
 * 1 authentication, 2 response validation, anything else the bearer token handlers.
 */
class RequestConfigurator(
    val owner: RestClient,
    val kind: Int,
) : Function1<Any, Any> {

    override fun invoke(o: Any): Any {
        val f = o
        val e = owner

        when (this@RequestConfigurator.kind) {
            0 -> {
                val f = f as DefaultRequest.DefaultRequestBuilder
                f.header(HttpHeaders.ContentType, ContentType.Application.Json)
                f.header("Locale", e.languageTagHolder.tag)
                return Unit
            }

            1 -> {
                val a = f as Auth
                // The installer is a suspend function, so runBlocking bridges it into this plain
                // call, and the thread blocks until the bearer provider is registered.
                runBlocking {
                    DefaultHeadersInstaller(a, e).invoke(this)
                }
                return Unit
            }

            2 -> {
                val o = f as HttpCallValidator.Config
                // The handler is built once here and then receives every validated response.
                val errorResponseHandler = ErrorResponseHandler(e)
                o.validateResponse { response ->
                    errorResponseHandler.invoke(response)
                }
                return Unit
            }

            else -> {
                val g = f as BearerAuthConfig
                val retryHandler = RetryHandler(e)
                // loadTokens supplies the tokens the Auth plugin starts with, while refreshTokens
                // runs when the plugin asks for new ones and passes its refresh parameters to
                // TokenRefresher.
                g.loadTokens {
                    retryHandler.invoke()
                }

                val tokenRefreshWrapper = TokenRefresher(e)
                g.refreshTokens {
                    tokenRefreshWrapper.invoke(this)
                }
                return Unit
            }
        }
    }
}
