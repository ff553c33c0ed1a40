package smile

/** The smile step of the daily rating: the general feel chosen and the day's note, if it has one. */
data class SmileState(val generalFeel: Int, val description: String)
