/*
 * Exposes dispatch's click callback as a no-argument function object.
 */
package app.ui.webinar

/** The click callback ActionLambda builds as `new EventDispatcher(kind, handler)`: [dispatch]'s event of [kind] to [handler]. */
class EventDispatcher(kind: Int, handler: (Nothing) -> Any?) : () -> Unit {
    /**
     * Built once per instance, so every click reuses it.
     */
    private val click = dispatch(kind, handler)

    override fun invoke() = click()
}
