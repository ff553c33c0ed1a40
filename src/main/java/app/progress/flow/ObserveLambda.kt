/*
 * Passes a new StateSyncLambda to the given GestureStore's collect on each invoke.
 */
package app.progress.flow

import app.gesture.GestureStore

internal class ObserveLambda : suspend (GestureStore) -> Unit {

    override suspend fun invoke(store: GestureStore) {
        store.collect(StateSyncLambda())
    }
}
