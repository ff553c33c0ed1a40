/*
 * Lets Java code draw a Spacer and build a fill-max-size modifier; draw takes the composer first,
 * the reverse of foundation's order.
 */
package G;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacer under the name the decompiled Java pieces use. */
public final class Spacer {
    private Spacer() {
    }

    /** Spacer(modifier) */
    public static void draw(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** fillMaxSize() */
    public static Modifier fill(Modifier modifier) {
        // Fraction 1 makes the modifier take the whole incoming max width and height.
        return SizeKt.fillMaxSize(modifier, 1f);
    }
}
