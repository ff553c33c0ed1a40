/*
 * Gives Java and Kotlin code Material's LocalContentColor as the static field a, and a helper that
 * asks a ButtonColors for its content colour. The N_2.a extension in S.Aliases calls that helper.
 */
package S;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;

/** Material's ContentColorKt under the decompiled code's invented name, and ButtonColors' colour for Kotlin's `colors.a(enabled, composer)`. */
public final class L_2 {
    /** LocalContentColor */
    public static final ProvidableCompositionLocal<Color> a = ContentColorKt.getLocalContentColor();

    private L_2() {
    }

    /** colors.contentColor(enabled), the colour a button's icon is drawn in (PlayerStateContent tints the play icon with it). */
    public static State<Color> contentColor(ButtonColors colors, boolean enabled, Composer composer) {
        // The result is a State, so a composable that reads its value recomposes when the colour
        // changes, for instance when the button becomes enabled; the call passes 0 as its changed
        // value.
        return colors.contentColor(enabled, composer, 0);
    }
}
