/*
 * Wraps Material 3's Button so callers supply only the click, the modifier and the row content.
 */
package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A dialog card's action (app.compose.ActionButtonRow): a filled button around [content]. */
@Composable
fun ActionButton(onClick: () -> Unit, modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    // The content runs in the Button's RowScope, so several children line up horizontally.
    Button(onClick = onClick, modifier = modifier, content = content)
}
