/*
 * Wraps a click callback, keeping kind next to it.
 */
package callbacks

/** A remembered click that runs [onClick]; kind 4: a category card's (app.ui.showCategoryItem). */
class ClickLambda(val onClick: () -> Unit, val kind: Int) : () -> Unit {
    /**
     * Calls onClick on every invocation.
     */
    override fun invoke() = onClick()
}
