package app.trackprogress.monthly

import com.torvitor.android.data.source.newtwork.response.UserProgress

/** A rated day's tap: hands its progress ([arg1]) to [function]; [arity] is the decompiled kind it had. */
class DayClick(
    private val function: (UserProgress) -> Unit,
    private val arity: Int,
    private val arg1: UserProgress,
) : () -> Unit {
    override fun invoke() = function(arg1)
}
