package foundation;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Foundation's Spacer under the decompiled code's invented name. */
public final class Spacer {
    private Spacer() {
    }

    /** Spacer(modifier) */
    public static void render(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
