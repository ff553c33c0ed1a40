/*
 * Function object that reruns app.ui.IconLabel with its captured text and icon url.
 */
package lambdas

import androidx.compose.runtime.Composer

/** Recomposes app.ui.IconLabel with what it was called with (kind 5, the only one the tree builds). */
class RestartLambda(val text: String, val iconUrl: String, val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The captured this.changed, with bit 0 forced on by or 1, passes through V.e_2.b0 before
        // IconLabel gets it.
        app.ui.IconLabel(text, iconUrl, composer, V.e_2.b0(this.changed or 1))
    }
}
