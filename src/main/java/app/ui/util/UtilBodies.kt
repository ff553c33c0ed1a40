/*
 * Supplies the body that ConstraintScopeExt.ShareSheet calls: a settings button with the share
 * title and icon, inset 16 dp at the start, with fillMaxWidth filling the width left inside that
 * inset.
 */
package app.ui.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.ButtonComposables.SettingsButton
import com.torvitor.android.R

// The bodies of the composables in ConstraintScopeExt.

/** The settings' "Share the app" row: the share icon and its title. */
@Composable
fun shareAppRow(modifier: Modifier, onClick: () -> Unit) {
    SettingsButton(R.string.settings_share_app, R.drawable.ic_share, modifier.padding(start = 16.dp).fillMaxWidth(), onClick)
}
