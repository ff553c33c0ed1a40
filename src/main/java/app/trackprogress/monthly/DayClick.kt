package app.trackprogress.monthly

import addtoplaylist.state.ComposeEventLambda
import com.torvitor.android.data.source.newtwork.response.UserProgress

/**
 * A rated day's tap as DayCellContent builds it (under ComposeEventLambda's name, with these
 * parameter names) and DayCell takes it, a `() -> Unit`: ComposeEventLambda kind 8, which hands the
 * day's progress ([arg1]) to [function]; [arity] is that kind.
 */
class DayClick(
    private val function: (UserProgress) -> Unit,
    private val arity: Int,
    private val arg1: UserProgress,
) : () -> Unit {
    override fun invoke() {
        ComposeEventLambda(arity, arg1, function)(null)
    }
}
