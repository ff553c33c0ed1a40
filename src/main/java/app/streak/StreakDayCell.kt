package app.streak

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uishims.compose
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

// The streak calendar's week row (declared nowhere; written from app.mediaplayer.StreakCalendar
// kind 2, its caller).

/** The day's short name in [locale] ("Mon"). */
fun DayOfWeek.dayLabel(locale: Locale): String = getDisplayName(TextStyle.SHORT, locale)

/**
 * One day of the week row: its name, a dot filled when the day's progress has a feeling recorded
 * ([isSuccess], the entry's general feel, above 0), and its date.
 */
fun StreakDayCell(dayName: String, dateText: String, isSuccess: Int, modifier: Modifier, composer: Composer, changed: Int) =
    composer.compose { DayCell(dayName, dateText, isSuccess > 0, modifier) }

@Composable
private fun DayCell(dayName: String, dateText: String, success: Boolean, modifier: Modifier) {
    val colors = MaterialTheme.colors
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(dayName, style = MaterialTheme.typography.caption)
        Box(
            Modifier.padding(4.dp).size(24.dp)
                .background(if (success) colors.primary else colors.onSurface.copy(alpha = 0.12f), CircleShape)
        )
        Text(dateText, style = MaterialTheme.typography.caption)
    }
}
