/*
 * Draws an empty full-size Box filled with the theme's background color inside its own restart
 * group. It then registers ScreenActionLambda kind 1 so that Compose can redraw it on its own.
 */
package screenbuilder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ScreenActionLambda
import uishims.asRestartLambda
import uishims.compose

/** A screen's content of no arguments (declared nowhere; written from its restart lambda, app.compose.ScreenActionLambda's other kind). */
object ScreenContentBuilder {
    /**
     * A screen that takes nothing to show: read as an empty screen over the theme's background (a
     * guess: the restart lambda tells only that it takes no arguments). Composed in [composer];
     * ScreenActionLambda recomposes it.
     */
    @JvmStatic
    fun build(changed: Int, composer: Composer) {
        val group = composer.startRestartGroup(1109327592)
        group.compose {
            // The color is read from MaterialTheme, so a change of theme recomposes this Box with
            // the new background.
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
        }
        // A null from endRestartGroup means nothing here can be invalidated, so no restart lambda
        // is set.
        group.endRestartGroup()?.updateScope(ScreenActionLambda(changed, 1).asRestartLambda())
    }
}
