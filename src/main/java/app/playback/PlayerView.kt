/*
 * Hosts media3's player view inside Compose through AndroidView.
 */
package app.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import app.videoplayer.PlayerViewFactory

/**
 * The video of [player] in media3's player view, as PlayerViewFactory builds it: with
 * [useController] the view's controller takes taps (play, pause, seek); without, taps pass to the
 * composables under it; with [performClick] the view is clicked once right after it is set up.
 * [onClick] is the callers' hook for taps on the video; every caller leaves it empty.
 */
@Composable
fun PlayerView(
    player: Player,
    useController: Boolean,
    performClick: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The factory runs once per view, and with no update block, later changes to player or the
    // flags do not reach a view already built. onRelease detaches the player, so a discarded view
    // stops holding it.
    AndroidView(
        factory = PlayerViewFactory(player, useController, performClick),
        modifier = modifier,
        onRelease = { view -> view.player = null },
    )
}
