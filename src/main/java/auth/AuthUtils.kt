/*
 * Holds the sign-in area's shared state and its picture composable, written against an explicit
 * Composer. authContent opens a restart group and draws the image inside it. When the group
 * closes, it registers a DispatchLambda so Compose can run the call again with the same arguments
 * when it recomposes.
 */
package auth

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import app.compose.DispatchLambda
import uishims.asRestartLambda
import uishims.compose

/** The sign-in area's shared values that the decompiled pieces keep here. */
object AuthUtils {
    /** The visibility-off icon's vector, built once by its first drawing (VisibilityIconContent). */
    @JvmField
    var visibilityOffIcon: ImageVector? = null

    /**
     * The sign-in area's picture: the drawable [imageRes] (declared nowhere; written from its restart
     * lambda, app.compose.DispatchLambda kind 1, which tells only that it takes an int and a
     * modifier: read as a drawable here, a guess). Composed in [composer]; DispatchLambda recomposes it.
     */
    @JvmStatic
    fun authContent(changed: Int, imageRes: Int, composer: Composer, modifier: Modifier) {
        // The key must stay the same on every call so Compose can match this group across
        // recompositions.
        val group = composer.startRestartGroup(-472431305)
        group.compose {
            // A null content description marks the image as decorative, so accessibility services
            // skip it.
            Image(painterResource(imageRes), null, modifier)
        }
        // endRestartGroup returns null when the group needs no restart, and then no lambda is
        // registered.
        group.endRestartGroup()?.updateScope(DispatchLambda(modifier, changed, imageRes, 1).asRestartLambda())
    }
}
