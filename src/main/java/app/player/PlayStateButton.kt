/*
 * Decides which player state the button shows, then draws the matching icon with a spoken label.
 */
package app.player

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.mediaplayer.PlayerState

/**
 * A round play/pause button: the app's play icon, its pause icon while [playerScreenState] plays (or
 * a notification started the playback, [notificationPlay]), its loading icon while buffering. On
 * the first launch nothing plays yet, so it shows play. A tap calls [onClose].
 */
@Composable
fun PlayStateButton(
    playerScreenState: PlayerState,
    firstLaunch: Boolean,
    onClose: () -> Unit,
    isFromMiniPlayerOrNotification: Boolean,
    notificationPlay: Boolean,
) {
    // On a first launch without notification play, the button shows Play only if the player
    // already plays, and Idle otherwise. A mini player or notification start with notificationPlay
    // forces Play. Any other case shows the real state; for example, firstLaunch=false with state
    // Paused shows Paused.
    val shown = when {
        firstLaunch && !notificationPlay -> if (playerScreenState == PlayerState.Play) PlayerState.Play else PlayerState.Idle
        isFromMiniPlayerOrNotification && notificationPlay -> PlayerState.Play
        else -> playerScreenState
    }
    // The test tag lets UI tests find the button.
    IconButton(onClick = onClose, modifier = Modifier.testTag("play_state_button")) {
        // The label follows the shown state: when it is Play the label reads "Pause", because a
        // tap pauses; any other state reads "Play". The mini player and notification use the 32 dp
        // size, the full player 40 dp.
        Icon(
            painter = painterResource(shown.iconRes),
            contentDescription = if (shown == PlayerState.Play) "Pause" else "Play",
            modifier = Modifier.size(if (isFromMiniPlayerOrNotification) 32.dp else 40.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
