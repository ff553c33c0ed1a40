@file:JvmName("CollectionsUtilKt")

package collectionutil

/** The list's first element, or null when it is empty. */
fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
