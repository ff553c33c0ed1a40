package app.rest

import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.bearer
import kotlinx.coroutines.CoroutineScope

/** Registers bearer authentication, configured by [RequestConfigurator], on the [Auth] plugin. */
class DefaultHeadersInstaller(
    private val auth: Auth,
    private val owner: RestClient,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Kind 3 selects the token loading and refresh handlers in RequestConfigurator.
        val configurator = RequestConfigurator(owner, 3)
        auth.bearer {
            configurator.invoke(this)
        }
    }
}
