@file:JvmName("ConstraintScopeSizeExt")
@file:JvmMultifileClass

package app.util2

/** Whether [item] stands at an odd place of [items] (every other card is laid out the other way). */
fun isAtOddIndex(items: List<*>, item: Any?): Boolean = items.indexOf(item) % 2 == 1
