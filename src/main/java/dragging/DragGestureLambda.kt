/*
 * Adapts a drag-and-drop pointer gesture to the raw two-argument function form of a suspend block.
 * invoke casts its arguments to PointerInputScope and Continuation and starts the gesture without
 * interception. The gesture runs DragDropCoroutine over the held feedback and state, and returns
 * at once when state is null.
 */
package dragging

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope
import app.effects.DragDropCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The list's drag-and-drop state under the invented name of app/ui/ComposableLambdaWrapper.kt. */
typealias DragState = app.effects.DragDropState

/**
 * The drag gesture of a reorderable list (ComposableLambdaWrapper kind 4), as its compiled suspend
 * block `(PointerInputScope, Continuation)`: the first commit's DragDropCoroutine over [feedback]
 * and [state] (after a long press, with a haptic tick, an item is dragged; ending and cancelling
 * drop it).
 */
class DragGestureLambda(
    private val feedback: HapticFeedback,
    private val state: DragState?,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private val gesture: suspend PointerInputScope.() -> Unit = {
        if (state != null) DragDropCoroutine(this, feedback, state)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        gesture.startCoroutineUninterceptedOrReturn(scope as PointerInputScope, continuation as Continuation<Unit>)
}
