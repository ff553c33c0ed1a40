/*
 * Holds prepare, an empty call; invoking it has no effect and needs no order.
 */
package app.gesture

/**
 * The call that comes before each notification channel is built: R8's empty synthetic outline of
 * the Android O API check, which the surrounding SDK_INT test already makes.
 */
object DragCancelAction {
    fun prepare() {
    }
}
