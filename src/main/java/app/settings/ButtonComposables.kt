/*
 * Draws one settings row: a clickable row with an icon and a title, both loaded from resource ids
 * and colored with the theme's onBackground color.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The settings' buttons. */
object ButtonComposables {
    /** A row of the settings: its icon and title; a tap runs [onItemClick]. */
    @Composable
    fun SettingsButton(title: Int, icon: Int, modifier: Modifier = Modifier, onItemClick: () -> Unit) {
        // Because clickable comes before padding, the whole padded area responds to taps,
        // including the 16 dp above and below.
        Row(
            modifier.clickable(onClick = onItemClick).padding(horizontal = 4.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(icon), contentDescription = null, tint = MaterialTheme.colors.onBackground)
            // stringResource and painterResource throw for an unknown id, so title and icon must
            // be real resource ids.
            Text(stringResource(title), Modifier.padding(start = 16.dp), color = MaterialTheme.colors.onBackground)
        }
    }
}
