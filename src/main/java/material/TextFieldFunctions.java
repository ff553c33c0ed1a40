/*
 * Draws a Material switch from Java by forwarding checked, the change callback, modifier, enabled
 * flag, interaction source and colours to SwitchKt.Switch in the same order.
 */
package material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Material's Switch under the decompiled code's invented name. */
public final class TextFieldFunctions {
    private TextFieldFunctions() {
    }

    /** Switch(checked, onCheckedChange, modifier, enabled, interactionSource, colors) */
    public static void render(boolean checked, Function1<Boolean, Unit> onCheckedChange, Modifier modifier, boolean enabled,
            MutableInteractionSource interactionSource, SwitchColors colors, Composer composer, int changed) {
        // Both masks are 0: the caller's changed is dropped and every parameter counts as
        // supplied. So colors and interactionSource must be real values, not left for Switch's
        // defaults.
        SwitchKt.Switch(checked, onCheckedChange, modifier, enabled, interactionSource, colors, composer, 0, 0);
    }
}
