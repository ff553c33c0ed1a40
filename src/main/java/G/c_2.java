/*
 * Java-callable Spacer drawing, plus modifiers that pad content clear of the navigation bars or
 * all system bars.
 */
package G;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** SpacerKt and the window-insets paddings under the decompiled code's invented name. */
public final class c_2 {
    private c_2() {
    }

    /** Spacer(modifier) */
    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** navigationBarsPadding */
    public static Modifier h(Modifier modifier) {
        // Pads only for the navigation bars' insets, so content may still sit under the status
        // bar.
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }

    /** systemBarsPadding */
    public static Modifier j(Modifier modifier) {
        // Covers the status bar and the navigation bars together.
        return WindowInsetsPadding_androidKt.systemBarsPadding(modifier);
    }
}
