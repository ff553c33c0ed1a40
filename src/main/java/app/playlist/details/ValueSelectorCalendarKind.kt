/*
 * Builds a key from a calendar's state. The argument is cast to CalendarState, then its month,
 * selection, visible month, first weekday, highlight filter and scroll position are gathered into
 * one list. Comparing two such keys tells whether any of those values moved.
 */
package app.playlist.details

import com.kizitonwose.calendar.compose.CalendarState

// ValueSelector's kind 1, moved here with its lines unchanged: the keys of the calendar library's own
// state (currentMonth, selectedDate, highlightFilter and its internal listState, as the app/calendar
// copies of its internals have them; no public API gives them), so this file stays out of the build
// (reason 2); the real library keeps its state itself.
internal fun calendarStateKeys(invoke1: Any?): Any = when (1) {
            1 -> {
                // The cast throws ClassCastException for any argument that is not a CalendarState.
                val calendarState = invoke1 as CalendarState
                val currentMonth = calendarState.currentMonth
                val selectedDate = calendarState.selectedDate
                // Holds the month of the visible page, so scrolling to another month changes the
                // key even when currentMonth stays the same.
                val today = calendarState.visibleMonth.yearMonth
                val firstDayOfWeek = calendarState.firstDayOfWeek
                val highlightFilter = calendarState.highlightFilter
                val listState = calendarState.listState
                // Any change in these values, including the scroll position, yields a different
                // list, because list equality compares elements.
                listOf(
                    currentMonth,
                    selectedDate,
                    today,
                    firstDayOfWeek,
                    highlightFilter,
                    listState.firstVisibleItemIndex,
                    listState.firstVisibleItemScrollOffset
                )
            }
            else -> Unit
}
