/*
 * Forwards each button to its ButtonShims composable. ResourceButton, ToggleButton and IconButton
 * wrap the call in a restart group. When the composer returns a scope, they register a lambda
 * holding the same arguments, so recomposition can call the button again without its parent.
 * LabelButton and slotButton forward directly, with no group of their own.
 */
package buttons;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uishims.ButtonShims;

/**
 * The button composables the decompiled code calls with an explicit Composer. Each runs in its own
 * restart group; where the code has the restart lambda that calls it again (app.compose.IconButton,
 * ToggleButton, IconButtonContent), that lambda is what recomposes it.
 */
public final class ButtonComposables {
    /**
     * Static-only holder, so it is never instantiated.
     */
    private ButtonComposables() {
    }

    /** An icon button showing the drawable icon; defaults bit 2 leaves the modifier empty */
    public static void ResourceButton(int mode, int icon, Modifier modifier, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        // The key is fixed for this method, so the composer matches this group across
        // recompositions.
        Composer c = composer.startRestartGroup(-1517315541);
        // Bit 2 (value 4) of defaults, or a null modifier, gives the empty Modifier.Companion. For
        // example, defaults 4 with a padding modifier still gives the empty one.
        Modifier m = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        ButtonShims.resourceButton(mode, icon, m, onClick, c, 0);
        // endRestartGroup gives null when nothing in the group can invalidate it, and then no
        // restart lambda is needed.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The lambda gets the resolved modifier and the same defaults, so a rerun resolves to
            // the same modifier.
            scope.updateScope((Function2) new app.compose.IconButton(mode, icon, m, onClick, changed, defaults));
        }
    }

    /** An icon button showing the drawable icon in the ARGB tint */
    public static void ToggleButton(int icon, int tint, Modifier modifier, boolean enabled, Function0<Unit> onClick, Composer composer, int changed) {
        // This group has its own fixed key, distinct from the other buttons' keys.
        Composer c = composer.startRestartGroup(1004218231);
        ButtonShims.toggleButton(icon, tint, modifier, enabled, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps all five arguments and changed, so a rerun draws the same
            // toggle.
            scope.updateScope((Function2) new app.compose.ToggleButton(icon, tint, modifier, enabled, onClick, changed));
        }
    }

    /** A button labelled text, in colors, with contentPadding and an optional border */
    public static void LabelButton(String text, Modifier modifier, ButtonColors colors, PaddingValues contentPadding, BorderStroke border,
            Function0<Unit> onClick, Composer composer, int changed) {
        // Forwards directly with no restart group, so it recomposes only with its caller.
        ButtonShims.labelButton(text, modifier, colors, contentPadding, border, onClick, composer, 0);
    }

    /** A button showing the drawable icon, in colors */
    public static void IconButton(int icon, Modifier modifier, ButtonColors colors, Function0<Unit> onClick, Composer composer, int changed) {
        // This group has its own fixed key, distinct from the other buttons' keys.
        Composer c = composer.startRestartGroup(-1979418310);
        ButtonShims.iconButton(icon, modifier, colors, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The trailing 0 is handed to IconButtonContent with the other arguments.
            scope.updateScope((Function2) new app.compose.IconButtonContent(icon, modifier, colors, onClick, changed, 0));
        }
    }

    /** The first slot, the content and the second slot in a row */
    public static void slotButton(Function2 content, Function2 firstSlot, Function2 secondSlot, Composer composer, int changed) {
        // Forwards directly, with no restart group.
        ButtonShims.slotButton(content, firstSlot, secondSlot, composer, 0);
    }
}
