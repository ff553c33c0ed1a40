/*
 * Wraps the calendar library's CalendarState with small helpers: one reads its first visible
 * month, one animates a scroll to a month, and two rebuild a state from saved fields.
 * ScrollPosition returns the library's VisibleItemState typed as Serializable, and
 * CalendarSnapshot casts that value back. So visibleItemState must come from ScrollPosition, or
 * the cast fails.
 */
package db

import java.time.YearMonth

/**
 * Gives the helpers below a short name for the library's state type; it is the same type, not a
 * wrapper.
 */
typealias CalendarState = com.kizitonwose.calendar.compose.CalendarState

/** The first month shown. */
fun CalendarState.g() = firstVisibleMonth

/** Scrolls the calendar to month, animated. */
suspend fun CalendarState.f(month: YearMonth) = animateScrollToMonth(month)

/** The calendar's state restored from its saved values (the library's CalendarState constructor). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun CalendarSnapshot(
    startMonth: YearMonth,
    endMonth: YearMonth,
    firstDayOfWeek: java.time.DayOfWeek,
    firstVisibleMonth: YearMonth,
    outDateStyle: com.kizitonwose.calendar.core.OutDateStyle,
    visibleItemState: java.io.Serializable,
) = CalendarState(
    startMonth, endMonth, firstDayOfWeek, firstVisibleMonth, outDateStyle,
    visibleItemState as com.kizitonwose.calendar.compose.VisibleItemState,
)

/** The calendar's first visible item and its scroll offset (the library's internal VisibleItemState). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun ScrollPosition(index: Int, offset: Int): java.io.Serializable =
    com.kizitonwose.calendar.compose.VisibleItemState(index, offset)
