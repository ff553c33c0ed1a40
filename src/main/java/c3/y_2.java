/*
 * Exposes a vertical gradient through a static method for Java callers.
 */
package c3;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import java.util.List;

/** Brush.verticalGradient under the decompiled code's invented name. */
public final class y_2 {
    /**
     * Static-only holder, so it is never instantiated.
     */
    private y_2() {
    }

    /** Brush.verticalGradient(colors), top to bottom */
    public static Brush S(List<Color> colors) {
        // Hands colors on to ComposableShims.verticalGradient.
        return uishims.ComposableShims.verticalGradient(colors);
    }
}
