package app.stories

import androidx.compose.ui.Modifier

/** Composable helpers of the stories' and streak's cards (declared nowhere; written from StreakCalendar, its caller). */
object ComposableFunctionsC {

    /** [modifier] padded by [start], [top] and [end] dp; bits 0, 1 and 2 of [defaults] leave each at 0. */
    fun padded(modifier: Modifier, start: Float, top: Float, end: Float, defaults: Int): Modifier =
        uishims.padding(
            modifier,
            if (defaults and 1 != 0) 0f else start,
            if (defaults and 2 != 0) 0f else top,
            if (defaults and 4 != 0) 0f else end,
            0f,
        )
}
