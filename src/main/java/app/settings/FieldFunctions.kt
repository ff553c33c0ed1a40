/*
 * Draws the settings top bar as one full-width row: an optional back button, the settings title
 * and an optional help-pages text button. Each optional control is composed only while its flag is
 * true, and it forwards its tap unchanged to its callback.
 */
package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvitor.android.R

/** The settings' bars. */
object FieldFunctions {
    /**
     * The settings' top bar: the back icon (with [showBack]), the title, and the help pages' text
     * button (with [showTextButton]); the bar has no setting or option of its own, so
     * [onSettingClick] and [onOptionClick] are not called.
     */
    @Composable
    fun SettingsTopBar(
        showBack: Boolean,
        showTextButton: Boolean,
        onIconClick: () -> Unit,
        onTextButtonClick: () -> Unit,
        onSettingClick: (Any?) -> Unit,
        onOptionClick: (Any?) -> Unit,
    ) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // With showBack false nothing takes the icon's place, so the title starts at the bar's
            // left edge.
            if (showBack) {
                IconButton(onClick = onIconClick) {
                    Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null, tint = MaterialTheme.colors.onBackground)
                }
            }
            // weight(1f) gives the title all the width the buttons leave, which pins the help
            // button to the right end even when the title is short.
            Text(
                stringResource(R.string.settings_title), Modifier.weight(1f).padding(horizontal = 12.dp),
                color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.h6,
            )
            if (showTextButton) {
                // The label is a string resource, so it follows the current configuration's
                // locale.
                TextButton(onClick = onTextButtonClick) { Text(stringResource(R.string.settings_help_pages)) }
            }
        }
    }
}
