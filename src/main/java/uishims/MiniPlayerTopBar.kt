/*
 * Lays out the mini player as a full-width row in which the player bar takes the width the
 * playlist icon button leaves; a tap on that button calls onAddToPlaylist.
 */
package uishims

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.main.MiniPlayerState
import app.mediaplayer.PlayerTopBar
import com.torvitor.android.R

/**
 * The mini player as the first commit draws it (PlayerTopBar.drawTopBar: title and time left, play
 * button, close icon, progress), with the playlist button that bar lacks beside it; the main
 * screen's bottomBar draws it while a file plays.
 */
@Composable
fun miniPlayerTopBar(details: MiniPlayerState, colors: ButtonColors, onPlayerAction: (Any?) -> Unit, onAddToPlaylist: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) {
            // Progress is clamped to 0..max(duration, 1), so the range is never empty and coerceIn
            // cannot throw; for example, duration 0 with progress 5 gives 1, and progress -3 gives
            // 0. The bar takes its composer explicitly, here the current one, with changed flags
            // 0.
            PlayerTopBar.drawTopBar(
                details.title, details.duration, Modifier.fillMaxWidth(), details.progress.coerceIn(0L, details.duration.coerceAtLeast(1L)),
                details.playerState, colors, onPlayerAction, currentComposer, 0,
            )
        }
        IconButton(onAddToPlaylist) { Icon(painterResource(R.drawable.ic_playlist_add), stringResource(R.string.lists_add_to_playlist)) }
    }
}
