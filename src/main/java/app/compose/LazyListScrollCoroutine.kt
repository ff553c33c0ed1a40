/*
 * Passes pagerState.interactionSource.interactions, together with a CollectorLambda holding state,
 * to Jd.f0_2.k. The coroutine scope argument is not used.
 */
package app.compose

import collectors.CollectorLambda
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

class LazyListScrollCoroutine(
    private val state: V.X_2,
    private val pagerState: W7.w_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = pagerState.interactionSource.interactions
        // Collecting never completes; updates are pushed into the state.
        Jd.f0_2.k(flow, CollectorLambda(10, state))
    }
}
