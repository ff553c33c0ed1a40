/*
 * Composes the audio player's controls under an AnimatedVisibility inside a restart group, then
 * registers a restart lambda built from the same arguments so the runtime can recompose this part
 * alone.
 */
package playerscreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.mediaplayer.AudioPlayerContentLambda
import app.mediaplayer.AudioPlayerVisibilityContent
import app.mediaplayer.PlayerState
import app.mediaplayer.PlayerTrackAction
import uishims.asRestartLambda
import uishims.compose

/**
 * The audio player's content, shown while [visible] (the player's visibility toggle): the artwork
 * and, while the file plays, its controls at [progress] of [duration] (AudioPlayerVisibilityContent),
 * which send [onAction]. Composed in [composer]; AudioPlayerContentLambda recomposes it.
 */
@Suppress("UNCHECKED_CAST")
fun AudioPlayerContent(
    visible: Boolean,
    progress: Long,
    duration: Long,
    playerState: PlayerState,
    modifier: Modifier,
    onAction: (PlayerTrackAction) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val group = composer.startRestartGroup(1402561473)
    group.compose {
        // The content is built untyped and cast below to the AnimatedVisibilityScope receiver form
        // AnimatedVisibility takes, hence the suppressed unchecked warning.
        val content = AudioPlayerVisibilityContent(playerState, progress, duration, onAction)
        AnimatedVisibility(visible, modifier, content = content as @Composable AnimatedVisibilityScope.() -> Unit)
    }
    // asRestartLambda turns the lambda into the (Composer, Int) form updateScope takes; a null
    // scope means nothing to register.
    group.endRestartGroup()?.updateScope(
        AudioPlayerContentLambda(visible, progress, duration, playerState, modifier, onAction, changed).asRestartLambda()
    )
}
