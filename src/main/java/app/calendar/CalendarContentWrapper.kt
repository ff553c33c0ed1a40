/*
 * Bundles every argument of a calendar composable into one object whose invoke call forwards them
 * unchanged to one of two composables, chosen by kind. The same field list goes to calendarDay or
 * monthCalendar, so the wrapper can be stored and run later as one plain @Composable call.
 */
package app.calendar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CalendarContentWrapper(
    private val modifier: Modifier,
    private val state: CalendarState,
    private val showInDays: Boolean,
    private val showOutDays: Boolean,
    private val selectionEnabled: Boolean,
    private val contentPadding: PaddingValues,
    private val calendarHeightMode: ContentHeightMode,
    private val dayContent: Any,
    private val monthHeader: Any,
    private val monthHeaderBinder: Any,
    private val monthFooterBinder: Any,
    private val monthFooter: Any,
    private val changed: Int,
    private val changedFlags: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // kind 0 selects calendarDay; every other value, negative ones included, goes to
        // monthCalendar. Both branches set the lowest bit of changed with or 1 before passing it
        // on, while changedFlags passes through untouched.
        when (kind) {
            0 -> calendarDay(
                modifier, state, showInDays, showOutDays, selectionEnabled,
                contentPadding, calendarHeightMode, dayContent, monthHeader,
                monthHeaderBinder, monthFooterBinder, monthFooter, changed or 1, changedFlags,
            )
            else -> monthCalendar(
                modifier, state, showInDays, showOutDays, selectionEnabled,
                contentPadding, calendarHeightMode, dayContent, monthHeader,
                monthHeaderBinder, monthFooterBinder, monthFooter, changed or 1, changedFlags,
            )
        }
    }
}
