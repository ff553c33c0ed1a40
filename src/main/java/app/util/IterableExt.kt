/*
 * Offers Iterable.contains as a member call on one object.
 */
package app.util

/** CollectionsKt.contains under the decompiled code's invented name. */
object IterableExt {
    fun contains(items: Iterable<*>, element: Any?): Boolean = items.contains(element)
}
