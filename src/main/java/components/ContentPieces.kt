/*
 * Compose bodies for the three ContentComposables: a disabled slider, a thin coloured strip and a
 * switch. Each only shows its arguments and holds no state of its own.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// What ContentComposables draws. The first commit keeps only the restart lambdas of these three
// (their arguments, no body): each body is a guess in its plainest form.

/** A slider showing [value] (0 to 1) over [count] steps; nothing is captured to change it, so it only shows. */
@Composable
fun SliderPiece(value: Float, count: Int) {
    // enabled = false and a no-op callback keep the slider still. steps counts the stops between
    // the two ends, so a count of 4 on the default 0..1 range gives 6 positions.
    Slider(value = value, onValueChange = {}, modifier = Modifier.fillMaxWidth(), enabled = false, steps = count)
}

/** A strip in the theme's primary colour when [enabled], its surface variant when not. */
@Composable
fun ThemedPiece(enabled: Boolean, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    // Draws a 4 dp bar. fillMaxWidth comes after the caller's modifier, so the bar fills whatever
    // width that modifier leaves.
    Box(modifier.fillMaxWidth().height(4.dp).background(if (enabled) colors.primary else colors.surfaceVariant))
}

/** A switch showing [selected]; its row handles the clicks, so the switch itself takes none. */
@Composable
fun TogglePiece(selected: Boolean, enabled: Boolean, modifier: Modifier) {
    // A null onCheckedChange makes the switch non-interactive, so taps reach the enclosing
    // clickable row.
    Switch(checked = selected, onCheckedChange = null, modifier = modifier, enabled = enabled)
}
