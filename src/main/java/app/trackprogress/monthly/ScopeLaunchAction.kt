/*
 * Callback that starts a month change in the given scope: direction 0 runs LoadCurrentMonthJob,
 * any other value runs LoadPreviousMonthJob. Each call launches a new coroutine and returns at
 * once.
 */
package app.trackprogress.monthly

import db.CalendarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLaunchAction(
    val coroutineScope: CoroutineScope,
    val state: CalendarState,
    val clampedDirection: Int
) : Function0<Unit> {
    override fun invoke() {
        when(clampedDirection) {
            0 -> {
                coroutineScope.launch { LoadCurrentMonthJob(state).run() }
            }
            else -> {
                coroutineScope.launch { LoadPreviousMonthJob(state).run() }
            }
        }
    }
}
