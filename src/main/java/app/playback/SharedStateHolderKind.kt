/*
 * Handles kind 6 of ViewModelActionHandler. It takes the handler's target as a SharedStateHolder
 * and passes the holder's two parts to the API 34 point-mapping helper.
 */
package app.playback

import android.os.Build
import android.view.View
import app.shared.SharedStateHolder
import app.ui.util2.SharedStateHolderApi34

/**
 * ViewModelActionHandler's kind 6, moved here unchanged: it maps points through the R8-merged
 * `app.shared.SharedStateHolder` (library internals, left out for reason 2) with its API 34 helper,
 * which no public API reaches. This file stays out of the build with them.
 */
internal fun ViewModelActionHandler.sharedStateHolderKind() {
        // Any kind other than 6 does nothing.
        when (kind) {
            6 -> {
                // The target must be a SharedStateHolder, or the cast throws.
                val holder = target as SharedStateHolder
                // The mapping call needs API level 34 or higher; on older versions nothing
                // happens.
                if (Build.VERSION.SDK_INT >= 34) {
                    SharedStateHolderApi34.mapPointsFromView(
                        holder.primary(),
                        holder.secondary as View?
                    )
                }
            }

        }
}
