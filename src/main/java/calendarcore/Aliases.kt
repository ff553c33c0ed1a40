package calendarcore

// Invented names of the decompiled code for the calendar library's core types.
typealias OutDateMode = com.kizitonwose.calendar.core.OutDateStyle
