package formatting

/** Formats a time span for the players' clocks. */
object TimeFormatter {
    /**
     * Milliseconds left as minutes and zero-padded seconds, a started second counting whole:
     * 131000 gives "2:11", 130500 too, 59000 gives "0:59".
     */
    fun parse(millis: Long): String {
        val seconds = (millis.coerceAtLeast(0L) + 999) / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
