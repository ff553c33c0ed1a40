package app.playback

import android.view.TextureView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player

/**
 * The video of [player], drawn into a TextureView. Each tap goes to [onClick]; with
 * [useController] a tap also plays or pauses the player; with [performClick] the view is clicked
 * once right after it is set up.
 */
@Composable
fun PlayerView(
    player: Player,
    useController: Boolean,
    performClick: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    AndroidView(
        factory = { context ->
            TextureView(context).apply {
                player.setVideoTextureView(this)
                setOnClickListener {
                    if (useController) player.playWhenReady = !player.playWhenReady
                    onClick()
                }
                if (performClick) performClick()
            }
        },
        modifier = modifier,
        onRelease = { view -> player.clearVideoTextureView(view) },
    )
}
