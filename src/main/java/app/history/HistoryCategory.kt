/*
 * Immutable category entry with an id, untyped title and icon, and a file count.
 */
package app.history

data class HistoryCategory(
    val id: Int,
    val title: Any,
    val icon: Any,
    val filesCount: Int

)
