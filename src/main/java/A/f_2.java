/*
 * Resolves a bit mask of defaulted arguments and hands the result to Compose's tween.
 */
package A;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

/** AnimationSpecKt under the decompiled code's invented name. */
public final class f_2 {
    private f_2() {
    }

    /** tween(durationMillis, delayMillis, easing); defaults bits 0 to 2 leave them at 300, 0 and FastOutSlowIn */
    @SuppressWarnings("rawtypes")
    public static TweenSpec r(int durationMillis, int delayMillis, Easing easing, int defaults) {
        // Set bits override the passed values, so defaults 5 gives tween(300, delayMillis,
        // FastOutSlowIn). A null easing also falls back to FastOutSlowIn even when bit 2 is clear.
        return AnimationSpecKt.tween((defaults & 1) != 0 ? 300 : durationMillis, (defaults & 2) != 0 ? 0 : delayMillis,
                (defaults & 4) != 0 || easing == null ? EasingKt.getFastOutSlowInEasing() : easing);
    }
}
