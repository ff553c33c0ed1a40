/*
 * Keeps a MutableState in step with a pager's drag interactions as the flow emits them.
 */
package collectors

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow's collector that keeps [state] up to date; kind 10 (LazyListScrollCoroutine): a pager's
 * interactions, [state] true unless the user is dragging it (a drag's start clears it, its stop or
 * cancel sets it again).
 */
class CollectorLambda(val kind: Int, val state: MutableState<Any?>) : FlowCollector<Any?> {
    /**
     * kind is not read here; every emitted value goes through the same check.
     */
    override suspend fun emit(value: Any?) {
        // Values other than these drag events, such as presses, leave state as it was.
        when (value) {
            is DragInteraction.Start -> state.value = false
            is DragInteraction.Stop, is DragInteraction.Cancel -> state.value = true
        }
    }
}
