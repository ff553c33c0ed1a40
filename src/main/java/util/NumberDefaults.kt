package util

/** Unboxes navigation arguments. */
object NumberDefaults {
    /** The value, or 0 when the argument is missing. */
    fun orDefault(value: Int?): Int = value ?: 0
}
