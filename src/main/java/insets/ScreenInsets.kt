/*
 * Carries the main frame's bottom padding and content state down to screens through a composition
 * local.
 */
package insets

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.manager.Spacing

/**
 * What the main screen's frame leaves to a screen: the space its bottom bar takes ([paddingState])
 * and its content's state ([contentState]). With no frame, there is no bar and no content state.
 */
class ScreenInsets(val paddingState: State<Spacing>, val contentState: State<Any?>)

object ScreenInsetsLocal {
    /**
     * A new provided value recomposes the whole subtree under it, and reads are not tracked;
     * outside any provider, the default of zero padding and null content applies.
     */
    @JvmField
    val local = staticCompositionLocalOf { ScreenInsets(mutableStateOf(Spacing(0f)), mutableStateOf(null)) }
}
