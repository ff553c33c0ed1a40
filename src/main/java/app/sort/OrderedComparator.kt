/*
 * Compares values by kind: 0 orders by descending ImgPainter rank; any other kind tries each
 * selector in order until one compares nonzero, else 0.
 */
package app.sort

import comparison.ComparableUtils

class OrderedComparator(private val kind: Int, private val target: Any) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        return when (kind) {
            0 -> {
                val img = target as ImgPainter
                // This is second's rank minus first's, so the higher rank sorts first; for
                // example, ranks 5 and 2 give -3.
                img.rank(second) - img.rank(first)
            }
            else -> {
                val selectors = target as Array<Function1<Any?, Comparable<Any?>>>
                var result = 0
                for (selector in selectors) {
                    val value = ComparableUtils.compareValues(selector.invoke(first) as Comparable<Any?>, selector.invoke(second) as Comparable<Any?>)
                    if (value != 0) {
                        result = value
                        break
                    }
                }
                result
            }
        }
    }
}
