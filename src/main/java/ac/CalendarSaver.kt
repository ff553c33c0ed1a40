/*
 * asList wraps the array, so later writes to the array show in the list.
 */
package ac

/** The array as a list, under the invented name of app.category.DareCardContent. */
object CalendarSaver {
    fun <T> toList(array: Array<T>): List<T> = array.asList()
}
