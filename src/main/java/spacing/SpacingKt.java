/*
 * Java helpers for padding with equal start and end, plus an outlined icon button. The button is
 * drawn in its own restart group, which registers app.compose.IconButtonContent kind 1 to redraw
 * it.
 */
package spacing;

import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uishims.ButtonShims;
import uishims.ValueShims;

/** Padding helpers and the outlined icon button under the decompiled code's invented name. */
public final class SpacingKt {
    private SpacingKt() {
    }

    /** padding(horizontal, top, bottom): the same padding at start and end; defaults marks values left at 0 */
    public static Modifier padding(Modifier modifier, float horizontal, float top, float bottom, int defaults) {
        // Bit 1 of defaults zeroes the horizontal value, bit 2 the top and bit 4 the bottom. For
        // example, padding(m, 16, 8, 4, 2) gives 16 at start and end, 0 at top and 4 at bottom.
        float h = (defaults & 1) != 0 ? 0f : horizontal;
        // h is passed in both the start and the end places, so the two sides always match.
        return ValueShims.padding(modifier, h, (defaults & 2) != 0 ? 0f : top, h, (defaults & 4) != 0 ? 0f : bottom);
    }

    /** padding(horizontal, top, bottom), as padding */
    public static Modifier spacing(Modifier modifier, float horizontal, float top, float bottom, int defaults) {
        // Gives the same result as padding for the same arguments.
        return padding(modifier, horizontal, top, bottom, defaults);
    }

    /** An outlined button showing the drawable icon, in colors */
    public static void Spacing(int icon, Modifier modifier, ButtonColors colors, Function0<Unit> onClick, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1437205102);
        ButtonShims.outlinedIconButton(icon, modifier, colors, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the caller's own changed flags and arguments, so a redraw
            // repeats this exact call.
            scope.updateScope((Function2) new app.compose.IconButtonContent(icon, modifier, colors, onClick, changed, 1));
        }
    }
}
