package app.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Reads the current stored value from the repository's data storage. */
class LocalDataSyncJob(private val owner: DataStorageRepo) : suspend (CoroutineScope) -> Any? {

    /**
     * Suspends until the stored value flow emits, then returns only that first value.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        owner.dataStorage.storedValue.first()
}
