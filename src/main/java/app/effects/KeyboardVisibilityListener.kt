/*
 * Reports whether the keyboard is visible: after every layout pass it compares the window's
 * visible frame with the root view's height and writes the result into a Compose state.
 */
package app.effects

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState

/**
 * Tells whether the soft keyboard is open (declared nowhere; written from its caller,
 * addtoplaylist.state.ComposeEventLambda kind 15, which adds it to [view]'s tree while its effect
 * lasts): on each layout, [state] holds true while the visible part of the window is shorter than
 * the root by more than a quarter of it (the keyboard's room).
 */
class KeyboardVisibilityListener(
    private val view: View,
    private val state: MutableState<*>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    @Suppress("UNCHECKED_CAST")
    override fun onGlobalLayout() {
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        // For example, with a root of 2000 and a visible height of 1200, the gap of 800 is more
        // than 500, so the state is true; a zero height before layout gives false.
        val height = view.rootView.height
        (state as MutableState<Boolean>).value = height > 0 && height - visible.height() > height / 4
    }
}
