/*
 * A single method turning any item, possibly null, into an int rank.
 */
package app.sort

/** What [OrderedComparator] kind 0 orders by: the rank it gives each item (a higher rank sorts first). */
interface ImgPainter {
    fun rank(item: Any?): Int
}
