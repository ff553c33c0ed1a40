package app.playback

import android.view.TextureView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player

/**
 * The video of [player], drawn into a TextureView. With [useController] each tap plays or pauses
 * the player and goes to [onClick]; without, taps pass to the composables under it; with
 * [performClick] the view is clicked once right after it is set up.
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
                // Without a controller the view takes no taps, so they reach the composables around it.
                isClickable = useController
                if (performClick) performClick()
            }
        },
        modifier = modifier,
        onRelease = { view -> player.clearVideoTextureView(view) },
    )
}
