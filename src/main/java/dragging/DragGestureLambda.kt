package dragging

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import app.playlist.details.LifecycleEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The list's drag-and-drop state under the invented name of app/ui/ComposableLambdaWrapper.kt. */
typealias DragState = app.effects.DragDropState

/**
 * The drag gesture of a reorderable list (ComposableLambdaWrapper kind 4), as its compiled suspend
 * block `(PointerInputScope, Continuation)`: after a long press, with a haptic tick, an item is
 * dragged through [state]; ending and cancelling drop it.
 */
class DragGestureLambda(
    private val feedback: HapticFeedback,
    private val state: DragState?,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    private val gesture: suspend PointerInputScope.() -> Unit = {
        detectDragGesturesAfterLongPress(
            onDragStart = { offset ->
                feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                state?.onDragStart(offset)
            },
            onDragEnd = { state?.onDragInterrupted() },
            onDragCancel = { state?.onDragInterrupted() },
            onDrag = { change, offset -> if (state != null) LifecycleEventHandler(11, state)(change, offset) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        gesture.startCoroutineUninterceptedOrReturn(scope as PointerInputScope, continuation as Continuation<Unit>)
}
