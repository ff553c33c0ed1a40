/*
 * Supplies the Auth plugin's bearer tokens from the stored session, falling back to the session
 * the client was built with.
 */
package app.rest

import io.ktor.client.plugins.auth.providers.BearerTokens
import kotlinx.coroutines.coroutineScope

/**
 * Loads the bearer tokens of the stored session for the client's Auth plugin; none without a session.
 * RestClient builds a client for each new session before its launched write has stored it, so
 * until the store holds a session the tokens are those of the session the client was built for.
 */
class RetryHandler(private val owner: RestClient) {
    /**
     * Read once, when the handler is constructed. It is the fallback whenever the store has no
     * tokened session yet.
     */
    private val built = owner.session

    suspend operator fun invoke(): BearerTokens? {
        // A stored session with an empty token counts as absent.
        val session = coroutineScope { ProfileLoader(owner).invoke(this) }.takeIf { it.token.isNotEmpty() } ?: built
        if (session.token.isEmpty()) return null
        return BearerTokens(session.token, session.refreshToken)
    }
}
