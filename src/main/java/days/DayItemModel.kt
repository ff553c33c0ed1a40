package days

/** A calendar's day (UiLambda kind 4 restarts its cell, daycell.DayCell), under the decompiled code's invented name. */
typealias DayItemModel = com.kizitonwose.calendar.core.CalendarDay
