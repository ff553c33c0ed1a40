/*
 * Static entry points for Compose's clip modifiers: clipping to a given shape, or to the layout's
 * own bounds.
 */
package h5;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/** ClipKt under the decompiled code's invented name. */
public final class b_2 {
    private b_2() {
    }

    /** clip(shape) */
    public static Modifier F(Modifier modifier, Shape shape) {
        // Affects drawing only; the layout size stays as measured.
        return ClipKt.clip(modifier, shape);
    }

    /** clipToBounds() */
    public static Modifier G(Modifier modifier) {
        return ClipKt.clipToBounds(modifier);
    }
}
