package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' launch with default arguments, as Kotlin calls it (concurrency.CoroutineBuilders is the Java form). */
object CoroutineBuilders {
    /** Bit 0 of [defaults] gives the empty context, bit 1 the default start. */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start],
            block,
        )
}
