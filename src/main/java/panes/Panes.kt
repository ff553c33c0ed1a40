/*
 * Supports UiUtils.renderTwoPanes. A pick in either pane is reported through its change callback,
 * together with the state of the pane it came from. Re-rendering reuses the arguments captured
 * when the restarter was built.
 */
package panes

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.support.UiUtils

// The two side-by-side choices of UiUtils.renderTwoPanes and their callbacks (R8-merged lambdas
// under their invented names).

/** One pane: its [title], the [options] to pick from and the one [selected]. */
data class PaneState(val title: String, val options: List<Any?>, val selected: Any?)

/** A pick in pane [index] of [states]: [onChange] gets the pane's state and the option picked. */
class PaneSelectHandler(
    private val onChange: ((Any?, Any?) -> Unit)?,
    private val states: Pair<*, *>,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        // Index 0 picks states.first; any other index, 1 or otherwise, picks states.second. A null
        // onChange drops the pick silently.
        onChange?.invoke(if (index == 0) states.first else states.second, option)
    }
}

/** A skip click (kind 3): runs [onSkip]. */
class SkipClickHandler(private val onSkip: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onSkip()
}

/** Restarts UiUtils.renderTwoPanes with the same arguments. */
class TwoPanesRestarter(
    private val states: Pair<*, *>,
    private val modifier: Modifier?,
    private val onFirstChange: ((Any?, Any?) -> Unit)?,
    private val onSecondChange: ((Any?, Any?) -> Unit)?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Re-renders with the captured pair, modifier and both callbacks. changed is passed to
        // V.e_2.b0 with its lowest bit set.
        UiUtils.renderTwoPanes(states, modifier, onFirstChange, onSecondChange, composer, V.e_2.b0(changed or 1))
    }
}
