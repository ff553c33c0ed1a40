package app.trackprogress.monthly

import app.trackprogress.monthly.DayClick as ComposeEventLambda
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
            // The month's list holds the rated days only, each at its time of the day: a day's
            // progress is the one of its date, else an empty UserProgress.
            val progress = progresses.firstOrNull { Math.floorDiv(it.date, 86400L) == day.date.toEpochDay() } ?: UserProgress()

            // The feel counts only when the progress is of this day, e.g. day 3 of the epoch gives
            // 259200.
            val feelLevel = if (epochSeconds == Math.floorDiv(progress.date, 86400L) * 86400) {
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
