/*
 * Draws the mini player bar from a MiniPlayerState: the title, an optional subscribe button and a
 * play or pause button. Nothing is composed while visible is false. Taps leave through callbacks:
 * the row passes the whole state to open the player, and the icon passes only the current player
 * state. The caller decides what to do with each.
 */
package app.settings

import androidx.compose.foundation.clickable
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
import app.main.MiniPlayerState
import app.mediaplayer.PlayerState
import com.torvitor.android.R

/** The mini player (SettingsHostContent's second kind). */
object MiniPlayerComposables {
    /**
     * The playing file's title (a tap opens its player, [onNavigateClick]), play or pause
     * ([onPlayerAction] gets the player's state), and, with [showUpgrade], the plans.
     */
    @Composable
    fun MiniPlayer(
        visible: Boolean,
        showUpgrade: Boolean,
        miniPlayerState: MiniPlayerState,
        onPlayerAction: (Any?) -> Unit,
        onUpgradeClicked: () -> Unit,
        onNavigateClick: (Any?) -> Unit,
    ) {
        // The early return before any layout means a hidden player takes no space.
        if (!visible) return
        Row(
            Modifier.fillMaxWidth().clickable { onNavigateClick(miniPlayerState) }.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) with maxLines = 1 keeps a long title to one line and leaves room for the
            // buttons on the right.
            Text(miniPlayerState.title, Modifier.weight(1f), color = MaterialTheme.colors.onBackground, maxLines = 1)
            if (showUpgrade) {
                TextButton(onClick = onUpgradeClicked) { Text(stringResource(R.string.subscribe_button)) }
            }
            IconButton(onClick = { onPlayerAction(miniPlayerState.playerState) }) {
                // Only PlayerState.Play shows the pause icon; every other state shows play.
                val playing = miniPlayerState.playerState == PlayerState.Play
                Icon(painterResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play), contentDescription = null)
            }
        }
    }
}
