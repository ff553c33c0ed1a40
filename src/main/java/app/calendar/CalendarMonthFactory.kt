package app.calendar

/**
 * Kind 0 reads a stored month; any other kind computes it from startMonth.
 */
class CalendarMonthFactory(private val state: CalendarState, private val kind: Int): (Int) -> CalendarMonth {
    override fun invoke(index: Int): CalendarMonth {
        when (kind) {
            // Looks up an already stored month.
            0 -> return state.months[index]
            else -> {
                val startMonth = state.startMonth()
                val firstDayOfWeek = state.firstDayOfWeek.value
                val outDateStyle = state.outDateStyle.value
                val offsetMonth = startMonth.plusMonths(index.toLong())
                // Days between the first day of the week and the 1st of the month.
                val offsetStartOfWeekToFirstOfMonth = (offsetMonth.atDay(1).dayOfWeek.value - firstDayOfWeek.value + 7) % 7
                val firstDayToLastDay = offsetStartOfWeekToFirstOfMonth + offsetMonth.lengthOfMonth()
                val excess = firstDayToLastDay % 7
                // Zero when the month ends on a week's last day, so no partial row is padded.
                val daysFromEndOfMonthToEndOfWeek = if (excess != 0) (7 - excess) else 0
                // EndOfRow only fills the last row; other styles pad the month up to six rows.
                val numberOfOutDates = if (outDateStyle == OutDateStyle.EndOfRow) 0 else ((6 - ((daysFromEndOfMonthToEndOfWeek + firstDayToLastDay) / 7)) * 7)
                return MonthData(
                    offsetMonth,
                    offsetStartOfWeekToFirstOfMonth,
                    numberOfOutDates + daysFromEndOfMonthToEndOfWeek,
                ).calendarMonth
            }
        }
    }
}
