package app.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Waits out a pending delay and clears it, or sets a new 7000 ms delay when none is pending

class CountdownCoroutine(
    val delayState: MutableState<Long>
) {

    /**
     * Alternates across runs: a positive value is waited out and reset to 0, while 0 or a negative
     * value starts a new 7000 ms wait.
     */
    suspend fun invokeSuspend() {
        if (delayState.value > 0L) {
            delay(delayState.value)
            // Cleared only after the full delay; if the coroutine is cancelled during delay the
            // value stays positive.
            delayState.value = 0L
        } else {
            delayState.value = 7000L
        }
    }
}
