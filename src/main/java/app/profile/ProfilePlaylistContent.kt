/*
 * Draws one playlist card: the name with an overflow icon that opens a dropdown menu, and below it
 * the file count and a play button. Menu visibility lives in the caller's expanded state, which
 * the icon sets and the menu's dismiss clears. The menu items come from ScreenContentLambda, which
 * receives the click callback, the playlist and both states.
 */
package app.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.mediaplayer.PlayerState
import app.player.PlayStateButton
import app.theme2.AppTypography
import app.ui.modifier.noRippleClickable
import com.torvitor.android.data.source.newtwork.response.Playlist

/**
 * The suppression covers casting both Boolean states to MutableState<Any?> for the menu content.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProfilePlaylistContent(
    playlist: Playlist,
    expanded: MutableState<Boolean>,
    onItemClick: (Playlist) -> Unit,
    visibleState: MutableState<Boolean>,
    onPlaylistAction: (Playlist) -> Unit,
) {
    val playlistName = playlist.name
    // Formats a string resource with the file count passed as text, so a count of 12 becomes the
    // argument "12".
    val filesCountText = stringResource(2131886901, playlist.filesCount.toString())

    // The fixed 108 dp height gives every card the same size however long the name is.
    Box(
        modifier = Modifier
            .height(108.dp)
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp),
    ) {
        Column(
            modifier = Modifier.padding(vertical = 8.dp)
        ) {
            // Title with the overflow menu anchored at its end
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // A null name shows as empty text, the 40 dp end padding keeps up to two title
                // lines clear of the icon in the top end corner, and longer names end in an
                // ellipsis.
                Text(
                    text = playlistName ?: "",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(end = 40.dp),
                    color = MaterialTheme.colorScheme.h(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.k,
                )
                // Tapping the icon only sets expanded to true; the menu below reads that same
                // value, so both must share one state object.
                Icon(
                    painter = painterResource(2131231385),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 4.dp)
                        .noRippleClickable(remember { { expanded.value = true } }),
                    tint = MaterialTheme.colorScheme.f(),
                )
                // The 60 dp horizontal offset shifts the menu from its top end anchor; dismissing
                // with an outside tap or back clears expanded, which closes it.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = remember { { expanded.value = false } },
                    modifier = Modifier.align(Alignment.TopEnd),
                    offset = DpOffset(60.dp, 0.dp),
                    content = { uishims.LambdaCalls.invoke3(ScreenContentLambda(onItemClick, playlist, expanded as MutableState<Any?>, visibleState as MutableState<Any?>, 0), this, currentComposer, 0) }
                )
            }
            // Takes the column's spare height, pushing the count row to the bottom of the card.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = filesCountText,
                    color = MaterialTheme.colorScheme.f(),
                    style = AppTypography.bodySmallStyle(MaterialTheme.typography)
                )
                Spacer(modifier = Modifier.weight(1f))
                // The click lambda is remembered with the callback and playlist as keys, so it is
                // rebuilt when either changes and a tap reports the current playlist; the button
                // is always shown idle.
                PlayStateButton(
                    playerScreenState = PlayerState.Idle,
                    firstLaunch = true,
                    onClose = remember(onPlaylistAction, playlist) {
                        { onPlaylistAction(playlist) }
                    },
                    isFromMiniPlayerOrNotification = false,
                    notificationPlay = false
                )
            }
        }
    }
}
