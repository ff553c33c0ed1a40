/*
 * Composes one line of body-styled text from a string resource inside a restart group of its own.
 * It also registers a restart lambda, so Compose can later recompose just this line.
 */
package util

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.DispatchLambda
import uishims.asRestartLambda
import uishims.compose

/** A composable part (declared nowhere; written from its restart lambda, app.compose.DispatchLambda's other kind). */
object ComposeUtils {
    /**
     * A line of body text: the string [textRes] (the restart lambda tells only that it takes an int
     * and a modifier; read as a string resource here, a guess). Composed in [composer];
     * DispatchLambda recomposes it.
     */
    @JvmStatic
    fun content(textRes: Int, changed: Int, composer: Composer, modifier: Modifier) {
        // startRestartGroup and endRestartGroup must pair on every path, and the key must stay
        // fixed so the composer recognises this group again.
        val group = composer.startRestartGroup(716021151)
        group.compose {
            Text(stringResource(textRes), modifier, style = MaterialTheme.typography.bodyMedium)
        }
        // endRestartGroup returns null when nothing in the group read state; in that case no
        // restart lambda is registered.
        group.endRestartGroup()?.updateScope(DispatchLambda(textRes, changed, modifier).asRestartLambda())
    }
}
