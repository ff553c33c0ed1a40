/*
 * Builds the composable content of a weekly progress card. It finds the Monday of the week that
 * contains a given date and indexes the user's progress entries by calendar day. It then draws
 * seven day columns, with a filled dot on each day that has an entry.
 */
package D6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.UserProgress
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale

// R8-merged lambdas of app/util5/AuthUtils.kt under the decompiled code's invented names.

/** Closes what [state] keeps open (kind 2: the playlist's delete dialog). */
fun i(state: MutableState<Any?>, kind: Int): () -> Unit = { state.value = false }

/**
 * The week card's content (kind 2): the week of [date], Monday to Sunday, each day marked where it
 * was rated; the screen lists the rated days' ratings below it. Progress dates are epoch seconds
 * of the user's day.
 */
fun W_2(date: Date, locale: Locale, progresses: List<*>, kind: Int): Any {
    // The lambda captures date, locale and progresses, and kind is never read. Both sides of the
    // day match use UTC: progress seconds go through floorDiv, so 200000 gives epoch day 2 and -1
    // gives day -1, not 0. Elements that are not UserProgress are dropped, and for a repeated day
    // the last entry wins.
    val content: @Composable () -> Unit = {
        val today = date.toInstant().atZone(ZoneOffset.UTC).toLocalDate()
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val rated = progresses.filterIsInstance<UserProgress>().associateBy { LocalDate.ofEpochDay(Math.floorDiv(it.date, 86400L)) }
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.progress_week_title), style = MaterialTheme.typography.h6)
            Row(Modifier.fillMaxWidth()) {
                // Offsets 0 to 6 from Monday cover the whole week, so days after today are drawn
                // too and show as unrated.
                for (offset in 0L until 7L) {
                    val day = monday.plusDays(offset)
                    // Equal weights split the row into seven equal columns.
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                        // Day names follow the passed locale rather than the device default, e.g.
                        // Mon for English.
                        Text(day.dayOfWeek.getDisplayName(TextStyle.SHORT, locale), style = MaterialTheme.typography.caption)
                        // Days without an entry get onSurface at 12% alpha, a faint placeholder
                        // beside the primary-colored rated days.
                        val color = if (rated.containsKey(day)) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
                        Box(Modifier.padding(top = 4.dp).size(12.dp).background(color, CircleShape))
                    }
                }
            }
        }
    }
    // The content is returned as Any, so the caller must cast it back to a composable function
    // before invoking it.
    return content
}
