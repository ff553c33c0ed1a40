/*
 * Composes a video player with an optional close button inside a Compose restart group, then
 * attaches a restart lambda built from the same arguments so the runtime can redraw this part
 * alone. The order is fixed: start the group, compose, end it, and register the lambda only on the
 * scope that ending returns.
 */
package player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.playback.PlayerView
import app.videoplayer.VideoPlayerContent
import com.torvitor.android.R
import uishims.compose

/**
 * The video of [exoPlayer] in the player's view (app.playback.PlayerView): with its controller
 * (seek bar, play and pause) when the video [isRewindable], and a close button when [onCloseClick]
 * is given. Composed in [composer]; VideoPlayerContent recomposes it.
 */
fun videoPlayer(
    exoPlayer: I2.V_2,
    isRewindable: Boolean,
    performClick: Boolean,
    modifier: Modifier?,
    onCloseClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
) {
    val group = composer.startRestartGroup(-1870343154)
    group.compose {
        Box(modifier ?: Modifier) {
            // The view fills the box, so the close button below is laid over its top-end corner.
            PlayerView(exoPlayer, isRewindable, performClick, Modifier.fillMaxSize()) {}
            if (onCloseClick != null) {
                IconButton(onClick = onCloseClick, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.media_close), tint = Color.White)
                }
            }
        }
    }
    // endRestartGroup gives null when nothing in the group can be invalidated, and then no lambda
    // is stored.
    group.endRestartGroup()?.updateScope(VideoPlayerContent(exoPlayer, isRewindable, performClick, modifier, onCloseClick, changed))
}
