/*
 * Exposes Cast's media route button set-up through a singleton object.
 */
package cast

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory

/** Cast's button set-up (CastButtonFactory) under the decompiled code's invented name. */
object CastButtons {
    /**
     * Links the button to the Cast framework's route selection for this context.
     */
    fun setUp(context: Context, button: MediaRouteButton) = CastButtonFactory.setUpMediaRouteButton(context, button)
}
