package comparison

/** The comparisons helpers under the decompiled code's invented name. */
object ComparableUtils {
    /** kotlin.comparisons.compareValues: nulls first, else natural order */
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
