package app.trackprogress.monthly

import addtoplaylist.state.ComposeEventLambda
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import com.torvitor.android.data.source.newtwork.response.UserProgress
import daycell.DayCell
import eb.CalendarDay
import eb.DayPosition
import modifiers.padded

class DayCellContent(
    val progresses: List<UserProgress>,
    val onDayClick: (UserProgress) -> Unit
) : Function4<BoxScope, CalendarDay, Composer, Int, Unit> {
    override fun invoke(
        con: BoxScope,
        day: CalendarDay,
        animationProgress: Composer,
        value: Int
    ) {
        var dirty = value
        // When the caller gave no changed bits for day, 32 records that the day changed and 16
        // that it did not.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (animationProgress.changed(day)) 32 else 16
        }
        // Skip recomposition when the inputs are unchanged
        if ((dirty and 0x91) == 144 && animationProgress.skipping) {
            animationProgress.skipToGroupEnd()
        } else if (day.position == DayPosition.MonthDate) {
            // Progress dates are stored as epoch seconds at the start of the day
            val epochSeconds = day.date.toEpochDay() * 86400
            // Progress is looked up by list index, day 1 at index 0; a short list yields an empty
            // UserProgress instead of throwing.
            val progress = progresses.getOrElse(day.date.dayOfMonth - 1) { UserProgress() }

            // The index only guesses the entry, so the feel counts only when its date equals this
            // day, e.g. day 3 of the epoch gives 259200.
            val feelLevel = if (epochSeconds == progress.date) {
                progress.generalFeel
            } else {
                0
            }

            animationProgress.startReplaceGroup(556665826)
            // The click lambda is rebuilt only when onDayClick or progress changes, so DayCell
            // keeps a stable callback.
            val onClick = animationProgress.cache(
                animationProgress.changed(onDayClick) or animationProgress.changed(progress)
            ) {
                ComposeEventLambda(
                    function = onDayClick,
                    arity = 8,
                    arg1 = progress
                )
            }
            animationProgress.endReplaceGroup()

            DayCell(
                value = day,
                feelLevel = feelLevel,
                modifier = Modifier.padded(top = 30),
                clickable = feelLevel != 0,
                onClick = onClick,
                animationProgress = animationProgress,
                changed = dirty shr 3 and 0xe
            )
        }
    }
}
