package db

import java.time.YearMonth

typealias CalendarState = com.kizitonwose.calendar.compose.CalendarState

/** The first month shown. */
fun CalendarState.g() = firstVisibleMonth

/** Scrolls the calendar to month, animated. */
suspend fun CalendarState.f(month: YearMonth) = animateScrollToMonth(month)
