/*
 * Undoes the player's orientation lock when its effect leaves composition, by setting target's
 * requested orientation to unspecified. target must be an Activity or null: null is skipped, and
 * anything else fails the cast.
 */
package effects

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.DisposableEffectResult

/**
 * What an effect of the decompiled screens undoes when it leaves; [kind] 12: the player's
 * orientation effect, which gives [target] (the activity, if any) back the orientation its
 * manifest gives it.
 */
class DisposeHandler(val kind: Int, val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        (target as Activity?)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
