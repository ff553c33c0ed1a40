/*
 * A function object that fills a LazyListScope with the calendar's months: on each call it reads
 * the current page count from the state and passes it, with the display options stored at
 * construction, to CalendarPager.renderMonths.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

class LazyRowMonthItems(
    private val state: CalendarState,
    private val calendarHeightMode: ContentHeightMode,
    private val dayContent: Any,
    private val monthHeader: Any,
    private val monthHeaderBinder: Any,
    private val monthFooterBinder: Any,
    private val monthFooter: (@Composable LazyItemScope.(CalendarMonth, @Composable () -> Unit) -> Unit)?,
): (LazyListScope) -> Unit {
    override operator fun invoke(lazyRow: LazyListScope) {
        val pageCount = state.pageCount.value.count
        // Kind 0 makes the factory return state.months[index] instead of computing a month, so
        // pageCount must not exceed the size of state.months or indexing fails.
        val monthProvider: (Int) -> CalendarMonth = CalendarMonthFactory(state, 0)
        with(CalendarPager) {
            lazyRow.renderMonths(
                pageCount, monthProvider, calendarHeightMode, dayContent,
                monthHeader, monthHeaderBinder, monthFooterBinder, monthFooter,
            )
        }
    }
}
