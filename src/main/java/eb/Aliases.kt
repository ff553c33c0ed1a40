/*
 * Short names for the calendar library's day and day-position types.
 */
package eb

typealias CalendarDay = com.kizitonwose.calendar.core.CalendarDay
typealias DayPosition = com.kizitonwose.calendar.core.DayPosition
