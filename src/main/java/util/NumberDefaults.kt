package util

/** The value a missing number argument takes. */
object NumberDefaults {
    fun orDefault(value: Int?): Int = value ?: 0
}
