/*
 * A no-argument action that reads a shared Compose state and passes its value to a callback, with
 * kind choosing how: 0 casts it to UiEvent, 1 passes only non-blank strings, 2 passes any string,
 * and any other kind fires PlayerEvent once.
 */
package app.mediaplayer

import androidx.compose.runtime.MutableState
import controls.UiEvent
import app.weeklyprogress.PlayerEvent

internal class EventCallbackAction(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val callback: (Any?) -> Unit
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> callback.invoke(state.value as UiEvent)
            1 -> {
                val text = state.value as String
                if (!text.isBlank()) {
                    callback.invoke(text)
                }
            }
            2 -> callback.invoke(state.value as String)
            else -> {
                val closeClicked = state.value as Boolean
                // The flag is set before the callback runs, so later invocations do nothing until
                // something sets the state back to false.
                if (!closeClicked) {
                    state.value = true
                    callback.invoke(PlayerEvent)
                }
            }
        }
    }
}
