/*
 * Returns the month at the pager's first visible position: kind 0 reads firstVisibleItemIndex, any
 * other kind takes the first visible item's index from the layout, or 0 when nothing is visible.
 */
package app.calendar

class MonthProvider(private val state: CalendarState, private val kind: Int): () -> CalendarMonth {
    override fun invoke(): CalendarMonth {
        when (kind) {
            0 -> return state.months[state.pagerState.firstVisibleItemIndex]
            else -> {
                val visibleItems = state.pagerState.layoutInfo.visibleItemsInfo
                return state.months[visibleItems.firstOrNull()?.index ?: 0]
            }
        }
    }
}
