package progresscalendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.core.DayPosition
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.UserProgress
import java.time.LocalDate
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

/** The month's title between the previous and next buttons, and the month's days; a rated day is marked and opens its progress. */
@Composable
fun MonthlyCalendar(
    state: CalendarState,
    locale: Locale,
    modifier: Modifier,
    progresses: List<UserProgress>,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit,
    onDaySelected: (UserProgress) -> Unit,
) {
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onPreviousMonth) { Text(stringResource(R.string.progress_month_previous)) }
            Text(
                DateTimeFormatter.ofPattern("LLLL yyyy", locale).format(state.firstVisibleMonth.yearMonth),
                Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium,
            )
            TextButton(onNextMonth) { Text(stringResource(R.string.progress_month_next)) }
        }
        // Not paged: the paged fling of calendar 2.5.0 needs a foundation class that Compose 1.7 no longer has.
        HorizontalCalendar(state = state, calendarScrollPaged = false, dayContent = { day ->
            if (day.position == DayPosition.MonthDate) {
                // Progress dates are epoch seconds already shifted to the user's day.
                val progress = progresses.firstOrNull { LocalDate.ofEpochDay(Math.floorDiv(it.date, 86400L)) == day.date }
                Box(
                    Modifier.aspectRatio(1f).padding(4.dp)
                        .background(if (progress != null) MaterialTheme.colorScheme.primaryContainer else Color.Transparent, CircleShape)
                        .clickable(enabled = progress != null) { onDaySelected(progress!!) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(day.date.dayOfMonth.toString())
                }
            }
        })
    }
}
