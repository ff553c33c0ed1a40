/*
 * Draws one month of a lazy calendar list: it looks up the month by index, then hands it to a
 * container composable together with a lambda that builds the month's body.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.LazyItemsContent(
    index: Int,
    monthData: (Int) -> CalendarMonth,
    calendarHeightMode: ContentHeightMode,
    dayContent: Any,
    mh: Any,
    mhb: Any,
    mfb: Any,
    mf: (@Composable LazyItemScope.(CalendarMonth, @Composable () -> Unit) -> Unit)?,
) {
    val month = monthData(index)
    val vhm = when(calendarHeightMode) {
        ContentHeightMode.Filled -> false
        ContentHeightMode.Wrap -> true
    }
    // hasContainer records whether the caller supplied mf before the fallback to
    // CalendarPager.defaultDayContent hides that, and ScreenContentBuilder receives it along with
    // the Wrap flag.
    val hasContainer = mf != null
    val container = mf ?: CalendarPager.defaultDayContent

    container.invoke(
        this,
        month,
        @Composable { ScreenContentBuilder(hasContainer, this, vhm, mh, month, mhb, mfb, dayContent) }
    )
}
