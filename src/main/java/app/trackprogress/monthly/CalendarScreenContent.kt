/*
 * Holds every argument of one MonthlyProgressCalendar call and replays that call when invoked with
 * a composer, so the calendar can run again as a restartable composable body. All captured values
 * pass through unchanged, except the flags.
 */
package app.trackprogress.monthly

import androidx.compose.runtime.Composer
import V.e_2.b0 as updateChangedFlags
import androidx.compose.ui.Modifier
import com.torvitor.android.data.source.newtwork.response.UserProgress
import db.CalendarState
import progresscalendar.MonthlyProgressCalendar
import java.util.Locale

class CalendarScreenContent(
    val state: CalendarState,
    val locale: Locale,
    val modifier: Modifier,
    val progresses: List<UserProgress>,
    val onPreviousMonth: Function0<Unit>,
    val onNextMonth: Function0<Unit>,
    val onDayAction: Function0<Unit>,
    val onDaySelected: Function1<UserProgress, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed argument is ignored: the stored flags, with their lowest bit set,
        // go through updateChangedFlags instead.
        val `$changed` = changedFlags or 1
        MonthlyProgressCalendar(
            state,
            locale,
            modifier,
            progresses,
            onPreviousMonth,
            onNextMonth,
            onDayAction,
            onDaySelected,
            composer,
            updateChangedFlags(`$changed`),
            defaultFlags
        )
    }
}
