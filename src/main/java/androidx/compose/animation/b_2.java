/*
 * Forwards animateContentSize on the modifier with the given animation spec and a null finished
 * listener.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Modifier;

/** AnimationModifierKt under the decompiled code's invented name. */
public final class b_2 {
    private b_2() {
    }

    /** animateContentSize(animationSpec); defaults bit 1 leaves the finished listener out */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier a(Modifier modifier, FiniteAnimationSpec spec, int defaults) {
        // With a null listener, nothing is called when a size animation ends.
        return AnimationModifierKt.animateContentSize(modifier, spec, null);
    }
}
