/*
 * Exposes Kotlin collection functions as static methods for Java callers.
 */
package collectionops

// Kotlin's collection functions under the invented names of app/ui/support/UiUtils.kt.
object IterableOps {
    /**
     * A null iterable gives null rather than an empty set.
     */
    @JvmStatic
    fun toSetCopy(items: Iterable<Any?>?): Set<Any?>? = items?.toSet()

    /**
     * Gives null both for an empty iterable and for more than one element.
     */
    @JvmStatic
    fun singleOrNullOf(items: Iterable<Any?>): Any? = items.singleOrNull()
}

/**
 * Gives a new set without item, with the same contents when item is absent.
 */
object SetOps {
    @JvmStatic
    fun minusItem(set: Set<Any?>, item: Any?): Set<Any?> = set - item
}
