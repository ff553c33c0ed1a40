/*
 * Coroutine scope over the given context whose close() cancels that context's Job, if it has one.
 */
package A2

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class a_2(
	override val coroutineContext: CoroutineContext,
) : AutoCloseable, CoroutineScope {

	override fun close() {
		coroutineContext[Job]?.cancel(null)
	}
}
