/*
 * Aliases CoroutineScope and wraps the exception-handler key, the CoroutineScope builder and
 * SupervisorJob for coroutine setup.
 */
package Gd

// Invented names of the decompiled code for kotlinx.coroutines types.
typealias I_2 = kotlinx.coroutines.CoroutineScope

/** The coroutine context keys by the names app.core.MediaSessionScope uses. */
object ContextKeys {
    val exceptionHandler = kotlinx.coroutines.CoroutineExceptionHandler.Key
}

/** CoroutineScope(context) */
object CoroutineBuilders {
    /**
     * CoroutineScope(context) adds a Job when the context has none, so the scope can always be
     * cancelled.
     */
    fun createScope(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}

/** SupervisorJob(parent) */
fun MeasurementService(parent: kotlinx.coroutines.Job?): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob(parent)
