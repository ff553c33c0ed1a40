/*
 * Shows a title string, taken from a resource id, in the theme's medium title style inside its own
 * restart group. It registers DispatchLambda kind 0 with the modifier, the flags and the id so the
 * title can be redrawn.
 */
package section

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.DispatchLambda
import uishims.asRestartLambda
import uishims.compose

/** A section's part (declared nowhere; written from its restart lambda, app.compose.DispatchLambda kind 0). */
object SectionContent {
    /**
     * A section's title: the string [titleRes] (the restart lambda tells only that it takes an int
     * and a modifier; read as a string resource here, a guess). Composed in [composer];
     * DispatchLambda recomposes it.
     */
    @JvmStatic
    fun show(changed: Int, titleRes: Int, composer: Composer, modifier: Modifier) {
        val group = composer.startRestartGroup(-1836462208)
        group.compose {
            // stringResource throws Resources.NotFoundException when titleRes is not a string
            // resource id.
            Text(stringResource(titleRes), modifier, style = MaterialTheme.typography.titleMedium)
        }
        // A null from endRestartGroup means nothing inside the group can be invalidated, so
        // nothing is registered.
        group.endRestartGroup()?.updateScope(DispatchLambda(modifier, changed, titleRes, 0).asRestartLambda())
    }
}
