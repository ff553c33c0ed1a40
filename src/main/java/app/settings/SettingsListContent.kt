/*
 * Draws one settings row for a lazy list's item index, taking the row from the payload array and
 * wiring its click to the handler; kinds other than 0 and 1 emit nothing.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Kinds 0 and 1: payload is the item array, handler the click callback.
// Other kinds: payload is the SaveableStateHolder, handler the state of visible back stack entries.
internal class SettingsListContent(
    private val kind: Int,
    private val payload: Any?,
    private val handler: Any?,
) {
    @Composable
    fun invoke(scope: Any?, key: Any?) {
        when (kind) {
            0 -> {
                // key must be an Int index within the payload array; an out-of-range index throws.
                val index = key as Int
                val it = (payload as Array<*>)[index] as ComposeNavItem
                val title = it.label
                val onClick = handler as (Any?) -> Unit
                // Keyed on the handler and the row, so recomposition reuses the same click lambda
                // until either one changes.
                val onItemClick = remember(onClick, it) {
                    { onClick(it) }
                }
                // Kind 0 rows get a 16 dp start inset and full width, while kind 1 rows keep
                // SettingsButton's default modifier.
                ButtonComposables.SettingsButton(
                    title = title,
                    icon = it.icon,
                    modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
                    onItemClick = onItemClick,
                )
            }
            1 -> {
                val index = key as Int
                val it = (payload as Array<*>)[index] as SettingsRow
                val title = it.label
                val onClick = handler as (Any?) -> Unit
                val onItemClick = remember(onClick, it) {
                    { onClick(it) }
                }
                ButtonComposables.SettingsButton(
                    title = title,
                    icon = it.icon,
                    onItemClick = onItemClick,
                )
            }
        }
    }
}
