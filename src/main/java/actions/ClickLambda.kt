/*
 * Binds a value to a callback, so every invoke passes that same value.
 */
package actions

/** A click that hands [value] to [onClick]; kind 2: a pager page's file (FilePagerPage). */
class ClickLambda<T>(val onClick: Function1<T, Unit>, val value: T, val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick(value)
    }
}
