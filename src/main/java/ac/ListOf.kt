/*
 * A spread array reaches the vararg as a copy, so the list doesn't share the caller's array.
 */
package ac

/** listOf(elements) for the callers that spread their array into it (`z_2.h(*array)`); z_2.h takes the array itself. */
object ListOf {
    fun <T> h(vararg elements: T): List<T> = elements.asList()
}
