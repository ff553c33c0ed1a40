package app.rest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.settings.store.toTokensHolder
import app.data.TokensHolder

/**
 * Reads the first stored session from the data storage and keeps it as the client's current session.
 */
class ProfileLoader(private val owner: RestClient) {
    /**
     * Only the first value of the session flow is read, so later changes are not tracked here.
     */
    suspend operator fun invoke(scope: CoroutineScope): TokensHolder {
        val i = owner.dataStorage.sessionStore.sessionFlow()
        val session = i.map { stored -> stored.toTokensHolder() }.first()
        // The loaded session replaces the client's current session before it is returned.
        owner.session = session
        return session
    }
}
