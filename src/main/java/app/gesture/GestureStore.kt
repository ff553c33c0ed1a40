/*
 * Wraps a flow of FilesService values so a caller can run a suspending action on each.
 * FilesService keeps a current and a target value, and commit copies target into current.
 */
package app.gesture

import kotlinx.coroutines.flow.Flow

// GestureStore and FilesService are declared nowhere in the first commit, and only
// app.progress.flow's two lambdas name them; written from those calls in their plainest form (a guess).

/** A store of [FilesService] values that ObserveLambda collects, one by one. */
class GestureStore(private val values: Flow<FilesService>) {
    /**
     * Suspends until the flow completes; each action finishes before the next value is taken, and
     * an exception from action ends the collection.
     */
    suspend fun collect(action: suspend (FilesService) -> Unit) = values.collect { action(it) }
}

/** A value on its way to a target: [commit] sets [current] to [target] (StateSyncLambda's commit). */
class FilesService(var current: Any?, var target: Any?) {
    fun commit() {
        current = target
    }
}
