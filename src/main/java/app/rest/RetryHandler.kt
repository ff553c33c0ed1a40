package app.rest

import io.ktor.client.plugins.auth.providers.BearerTokens
import kotlinx.coroutines.coroutineScope

/** Loads the bearer tokens of the stored session for the client's Auth plugin; none without a session. */
class RetryHandler(private val owner: RestClient) {
    suspend operator fun invoke(): BearerTokens? {
        val session = coroutineScope { ProfileLoader(owner).invoke(this) }
        if (session.token.isEmpty()) return null
        return BearerTokens(session.token, session.refreshToken)
    }
}
