/*
 * Returns the same kind for every index, so all the list's items share one content type.
 */
package E0

/** A lazy list's content type of the items of [items] (an R8-merged lambda under its invented name): their kind. */
class X_2(private val kind: Int, private val items: Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = kind
}
