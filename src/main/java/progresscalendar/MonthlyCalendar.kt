/*
 * Draws a month calendar: a header row with previous and next buttons around the month's title,
 * over the kizitonwose HorizontalCalendar. MonthlyProgressCalendar takes a composer and forwards
 * every argument to ProgressCalendarShim.calendar, which opens a restart group, calls
 * MonthlyCalendar with a day cell built from the progresses and the day-selected handler, and
 * registers the restart. The title reads the state's first visible month, so it follows whatever
 * month the state has scrolled to.
 */
package progresscalendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.core.CalendarDay
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.UserProgress
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The month's calendar with the rated days marked, called with the caller's composer (it is drawn
 * by [MonthlyCalendar] and recomposed by app.trackprogress.monthly.CalendarScreenContent).
 */
fun MonthlyProgressCalendar(
    state: CalendarState,
    locale: Locale,
    modifier: Modifier,
    progresses: List<UserProgress>,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit,
    onDayAction: () -> Unit,
    onDaySelected: (UserProgress) -> Unit,
    composer: Composer?,
    changed: Int,
    defaults: Int,
) = ProgressCalendarShim.calendar(state, locale, modifier, progresses, onPreviousMonth, onNextMonth, onDayAction, onDaySelected, composer!!, changed, defaults)

/** The month's title between the previous and next buttons, and the month's days, each drawn by [dayContent]. */
@Composable
fun MonthlyCalendar(
    state: CalendarState,
    locale: Locale,
    modifier: Modifier,
    progresses: List<UserProgress>,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit,
    dayContent: @Composable BoxScope.(CalendarDay) -> Unit,
) {
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // These buttons only invoke the callbacks; nothing here scrolls the state.
            TextButton(onPreviousMonth) { Text(stringResource(R.string.progress_month_previous)) }
            // LLLL is the standalone month name in the given locale, which some languages spell
            // differently from the in-date form, and yyyy the year; the weight gives the title the
            // row's space left between the buttons, where it is centred.
            Text(
                DateTimeFormatter.ofPattern("LLLL yyyy", locale).format(state.firstVisibleMonth.yearMonth),
                Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium,
            )
            TextButton(onNextMonth) { Text(stringResource(R.string.progress_month_next)) }
        }
        // Not paged: the paged fling of calendar 2.5.0 needs a foundation class that Compose 1.7 no longer has.
        HorizontalCalendar(state = state, calendarScrollPaged = false, dayContent = dayContent)
    }
}
