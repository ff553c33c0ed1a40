/*
 * Builds a filled Material button whose content is a leading icon slot followed by a padded title.
 * The button is wrapped in a restart group, and on exit a ComposeLambda carrying every argument is
 * registered so the runtime can recompose the button by itself.
 */
package app.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mediaplayer.ComposeLambda
import uishims.asComposable
import uishims.compose

/** The buttons of app/components (declared nowhere; written from their restart lambda, ComposeLambda). */
object ButtonComposables {
    /**
     * A filled button in [colors]: its [leadingIcon] (a composable slot) before the [title]; a tap
     * runs [onClick] while [enabled]. Composed in [composer]; ComposeLambda kind 1 recomposes it.
     */
    fun LeadingIconButton(
        title: String,
        leadingIcon: Any,
        enabled: Boolean,
        modifier: Modifier,
        colors: ButtonColors,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val group = composer.startRestartGroup(1748303675)
        group.compose {
            Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) {
                // leadingIcon is stored as Any and turned into a callable composable by
                // asComposable, then run inside the button's row ahead of the title.
                leadingIcon.asComposable()()
                // The 8dp start padding is the only gap between icon and title.
                Text(title, Modifier.padding(start = 8.dp))
            }
        }
        // A null scope means nothing needs re-running, so no lambda is registered then.
        group.endRestartGroup()?.updateScope(ComposeLambda(title, leadingIcon, enabled, modifier, colors, onClick, changed))
    }
}
