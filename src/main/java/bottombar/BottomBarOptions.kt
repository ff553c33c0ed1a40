/*
 * Keeps the bottom bar's height as Compose state, 0.dp until measured, so readers recompose when
 * it changes.
 */
package bottombar

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The main screen's bottom bar as laid out: its height, measured each time it is placed. */
class BottomBarOptions {
    val height = mutableStateOf(0.dp)
}
