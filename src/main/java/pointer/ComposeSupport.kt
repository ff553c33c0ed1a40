/*
 * Helpers that create a MutableInteractionSource and attach a pointer-input gesture supplied as a
 * raw two-argument function.
 */
package pointer

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Invented names of app/ui/ComposableLambdaWrapper.kt for Compose's interaction and pointer input.

object ComposeSupport {
    /** MutableInteractionSource(), made once and remembered by the caller */
    fun newInteractionSource(composer: Composer): MutableInteractionSource = MutableInteractionSource()
}

/**
 * pointerInput bridges that function into the suspend block Modifier.pointerInput runs:
 * suspendCoroutineUninterceptedOrReturn hands it the current continuation, and its return, a
 * result or COROUTINE_SUSPENDED, is passed straight back; a new key restarts the gesture.
 */
object PointerInput {
    /**
     * Modifier.pointerInput(key, block), [gesture] being the compiled suspend block (a
     * `(PointerInputScope, Continuation) -> Any?`).
     */
    fun pointerInput(modifier: Modifier, key: Any?, gesture: Function2<Any?, Any?, Any?>): Modifier =
        modifier.pointerInput(key) { suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> gesture(this, continuation) } }
}
