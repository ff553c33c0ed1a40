/*
 * Scrolls a ScrollState at once by a pixel amount, with no animation, suspending until the scroll
 * is done.
 */
package app.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy

/** Scroll helpers under the decompiled code's invented name. */
object ComposableFunctionsB {
    /** Scrolls [state] by [dy] pixels (negative is up). */
    suspend fun scrollBy(state: ScrollState, dy: Int) {
        state.scrollBy(dy.toFloat())
    }
}
