/*
 * Passes pagerState.i() plus one and 0.0f to pagerState.f. For example, a value of 4 leads to f(5,
 * 0.0f).
 */
package app.compose

import W7.f
import W7.i
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

class PagerScrollCoroutine(
    private val pagerState: W7.w_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentPage = pagerState.i()
        pagerState.f(currentPage + 1, 0.0f)
    }
}
