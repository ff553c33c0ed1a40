/*
 * Immutable value for one daily dare; as a data class, equality and hashCode compare all six
 * fields.
 */
package app.category

data class DailyDareState(
    val id: Long,
    val imageUrl: String,
    val date: String,
    val name: String,
    val isAvailable: Boolean,
    val productId: Int
)
