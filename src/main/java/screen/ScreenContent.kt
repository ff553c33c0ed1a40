/*
 * Draws a full-size Box with a progress spinner at its center inside its own restart group. It
 * then registers ScreenActionLambda kind 0 so that Compose can redraw this content on its own with
 * the same changed flags.
 */
package screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.ScreenActionLambda
import uishims.asRestartLambda
import uishims.compose

/** A screen's content of no arguments (declared nowhere; written from its restart lambda, app.compose.ScreenActionLambda kind 0). */
object ScreenContent {
    /**
     * A screen that takes nothing to show: read as a screen still waiting for its content, a spinner
     * in its middle (a guess: the restart lambda tells only that it takes no arguments). Composed in
     * [composer]; ScreenActionLambda recomposes it.
     */
    @JvmStatic
    fun render(changed: Int, composer: Composer) {
        // This key marks the group in the slot table and must stay the same from one composition
        // to the next.
        val group = composer.startRestartGroup(-1563101413)
        group.compose {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
        // endRestartGroup gives null when nothing read inside the group can change, and then no
        // restart lambda is kept.
        group.endRestartGroup()?.updateScope(ScreenActionLambda(changed, 0).asRestartLambda())
    }
}
