/*
 * Wraps two composables for Java callers. image fills in defaults for null or masked arguments
 * before calling Compose's Image. HeaderGroupView drops its modifier when asked and hands off to
 * uishims.CategoryShims. Each passes its callee zeros for the flags.
 */
package onboarding;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Compose pieces under the decompiled code's invented name (app/ui/CategoryComposables.kt, app/ui/UiLambda.kt). */
public final class OnboardingComposables {
    private OnboardingComposables() {
    }

    /**
     * Image(painter, contentDescription, modifier, contentScale, alpha, colorFilter), centred; defaults bits 5
     * and 6 leave the alpha opaque and the filter out.
     */
    public static void image(Painter painter, Modifier modifier, String contentDescription, ContentScale contentScale,
            float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        // Alignment is always centre; a null modifier becomes Modifier and a null scale becomes
        // Fit. For example, defaults 0x60 sets bits 5 and 6, giving alpha 1f and no filter
        // whatever was passed. Defaults 0 passes alpha and filter as given.
        ImageKt.Image(painter, contentDescription, modifier == null ? Modifier.Companion : modifier, Alignment.Companion.getCenter(),
                contentScale == null ? ContentScale.Companion.getFit() : contentScale, (defaults & 0x20) != 0 ? 1f : alpha,
                (defaults & 0x40) != 0 ? null : colorFilter, composer, 0, 0);
    }

    /** A group's header, its photo and name (uishims.CategoryShims.headerGroupView); defaults bit 0 leaves the modifier out */
    public static void HeaderGroupView(Modifier modifier, String name, android.net.Uri photo, boolean expand, Composer composer,
            int changed, int defaults) {
        // With defaults 1 a null modifier is passed whatever was given; name, photo and expand
        // always go through as passed.
        uishims.CategoryShims.headerGroupView((defaults & 1) != 0 ? null : modifier, name, photo, expand, composer, 0);
    }
}
