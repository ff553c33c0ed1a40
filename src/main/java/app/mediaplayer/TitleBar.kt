/*
 * Draws the player's top row inside a Compose restart group: a close icon button tinted through
 * LocalContentColor, a title of at most two ellipsized lines taking the remaining width, and a box
 * around the playback-state content. Colours arrive as Long values turned into colours by colorOf,
 * and every label comes from a string resource. After the content, endRestartGroup yields a scope
 * only when the group can be recomposed, and TitleBarLambda is registered there with every
 * argument, so a later recomposition redraws the bar with the same inputs.
 */
package app.mediaplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torvitor.android.R
import uishims.asComposable
import uishims.colorOf
import uishims.compose

/**
 * The player's title bar on [background]: close ([onClick]; the close icon of ActionLambdas, the
 * button's ripple in [tint]), the [title] in [textColor], and the play button of [state] in
 * [colors] (PlaybackStateContent: a spinner while buffering, else the state's icon, described as
 * what a tap does; [onClickSecond] plays or pauses). Composed in [composer]; TitleBarLambda
 * recomposes it.
 */
object TitleBar {
    fun draw(
        changed: Int,
        tint: Long,
        textColor: Long,
        background: Long,
        state: PlayerState,
        colors: ButtonColors,
        composer: Composer,
        modifier: Modifier,
        title: String,
        onClick: () -> Unit,
        onClickSecond: () -> Unit,
    ) {
        // The key must stay the same from call to call so the composer matches this group with the
        // one from the previous composition.
        val group = composer.startRestartGroup(-1563370101)
        group.compose {
            Row(modifier.fillMaxWidth().background(colorOf(background)).padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                val close = stringResource(R.string.media_close)
                // Only the close button sits inside this provider, so tint reaches its icon and
                // nothing drawn after it.
                CompositionLocalProvider(LocalContentColor provides colorOf(tint)) {
                    IconButton(onClick = onClick, modifier = Modifier.semantics { contentDescription = close }, content = ActionLambdas.actionLambdaB.asComposable())
                }
                Text(
                    title,
                    Modifier.weight(1f),
                    color = colorOf(textColor),
                    style = MaterialTheme.typography.subtitle1,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // The play button says what a tap does: pause while the file plays, else play.
                val action = stringResource(if (state == PlayerState.Play) R.string.media_pause else R.string.media_play)
                // While buffering no description is attached to the box; otherwise
                // mergeDescendants makes the box and its content read as one node carrying the
                // action label.
                Box(if (state == PlayerState.Buffering) Modifier else Modifier.semantics(mergeDescendants = true) { contentDescription = action }) {
                    PlaybackStateContent(state, colors, onClickSecond, 0).asComposable()()
                }
            }
        }
        // The safe call skips registration when endRestartGroup returns null.
        group.endRestartGroup()?.updateScope(
            TitleBarLambda(tint, modifier, textColor, state, colors, background, title, onClick, onClickSecond, changed)
        )
    }
}
