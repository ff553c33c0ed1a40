/*
 * Turns a one-argument callback into a no-argument click that always passes the stored value.
 */
package callbacks

/** A click that hands [value] to [onClick] (kind 8: a bottom bar's tab), an R8-merged lambda under its invented name. */
class ClickCallback(private val kind: Int, private val value: Any?, private val onClick: Function1<*, *>) : () -> Unit {
    /**
     * onClick is typed Function1<*, *>, so it must be cast before it can take value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as (Any?) -> Any?)(value)
    }
}
