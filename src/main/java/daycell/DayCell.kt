/*
 * Draws one calendar day as a square cell with a round mark. DayCell forwards a call that passes a
 * composer by hand to DayCells.draw, while DayCellView is the composable form.
 */
package daycell

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.kizitonwose.calendar.core.CalendarDay

/**
 * A day of the month's calendar, drawn with the caller's composer (the decompiled day content
 * calls it so); see [DayCellView].
 */
fun DayCell(
    value: CalendarDay,
    feelLevel: Int,
    modifier: Modifier,
    clickable: Boolean,
    onClick: () -> Unit,
    animationProgress: Composer,
    changed: Int,
) = DayCells.draw(value, feelLevel, modifier, clickable, onClick, animationProgress, changed)

/** A day: its number, marked when the user rated it ([feelLevel] above 0), and then it opens on a tap. */
@Composable
fun DayCellView(value: CalendarDay, feelLevel: Int, modifier: Modifier, clickable: Boolean, onClick: () -> Unit) {
    // aspectRatio(1f) makes the cell square, and padding before background insets the circle by 4
    // dp. Any nonzero feelLevel marks the day. A cell that is not clickable still draws but
    // ignores taps, and the caller's modifier is added last.
    Box(
        Modifier.aspectRatio(1f).padding(4.dp)
            .background(if (feelLevel != 0) MaterialTheme.colorScheme.primaryContainer else Color.Transparent, CircleShape)
            .clickable(enabled = clickable, onClick = onClick)
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Only the day-of-month number is shown, centred in the box.
        Text(value.date.dayOfMonth.toString())
    }
}
