package app.analytics

import kotlinx.coroutines.flow.FlowCollector

/** Flow body that emits the cached categories, then the refreshed ones. */
class RetryingSendJob(
    private val owner: CategoryRepository
) : suspend (FlowCollector<Any?>) -> Unit {

    /** On failure the error is printed and the cache is emitted if it is empty. */
    override suspend fun invoke(send: FlowCollector<Any?>) {
        // The cached list is emitted first so collectors get data before the network call
        // completes.
        if (owner.categories.isNotEmpty()) {
            send.emit(owner.categories)
        }
        try {
            send.emit(owner.refreshCategories(false))
        } catch (t: Throwable) {
            t.printStackTrace()
            // After a failure, the cache is emitted only if nothing was sent yet, so collectors
            // still get a value.
            if (owner.categories.isEmpty()) {
                send.emit(owner.categories)
            }
        }
    }
}
