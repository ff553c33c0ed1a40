/*
 * Each entry opens a group on the given composer, resolves the modifier default, casts its
 * function arguments and calls the body in ToolbarBodies, then closes the group. The function
 * arguments must be Function0 or Function2 instances, as each parameter expects, or the casts
 * throw ClassCastException.
 */
package toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import app.compose.IconTextFieldLambda;
import app.compose.ToolbarLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The toolbar and the icon field the decompiled code calls with an explicit Composer, each in its
 * restart group that the first commit's lambda recomposes (ToolbarLambda2, IconTextFieldLambda); the
 * bodies are in ToolbarBodies.kt. The function parameters are typed Object so that Kotlin callers
 * holding kotlin.jvm.functions types reach them too.
 */
public final class ToolbarComponents {
    private ToolbarComponents() {
    }

    /**
     * A bar on containerColor: the leading icon (a tap calls onLeadingIconClick), the title
     * (placeholder) in textStyle, the trailing icon; defaults bit 0 leaves the modifier empty.
     */
    @SuppressWarnings("unchecked")
    public static void toolbar(Modifier modifier, Object onLeadingIconClick, Object leadingIcon, Object trailingIcon,
            String placeholder, TextStyle textStyle, long containerColor, Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(-1825516329);
        // Bit 0 of defaults, or a null modifier, gives Modifier.Companion. The resolved modifier
        // goes into the restart lambda along with defaults, so a restart resolves it the same way.
        Modifier m = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        // The body always gets 0 as its changed flags; the caller's changed is kept only for the
        // restart lambda.
        ToolbarBodies.toolbar(m, (Function0<Unit>) onLeadingIconClick, (Function2) leadingIcon, (Function2) trailingIcon,
                placeholder, textStyle, containerColor, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means nothing can invalidate this group, so no restart lambda is kept.
        if (scope != null) {
            scope.updateScope((Function2) new ToolbarLambda2(m, (Function0) onLeadingIconClick, (Function2) leadingIcon,
                    (Function2) trailingIcon, placeholder, textStyle, containerColor, changed, defaults));
        }
    }

    /**
     * A field that is tapped rather than typed into, on containerColor: text in textStyle (the hint in
     * hintStyle while it is empty), fontSize and letterSpacing (packed TextUnits) over the style,
     * on one line when singleLine; a tap calls onClick, the icon at its end onIconClick.
     */
    @SuppressWarnings("unchecked")
    public static void iconTextField(Modifier modifier, Painter icon, long containerColor, String text, TextStyle textStyle,
            long fontSize, String hint, TextStyle hintStyle, long letterSpacing, boolean singleLine, boolean enabled,
            Object onClick, Object onIconClick, Composer composer, int changed, int changed1, int defaults) {
        Composer c = composer.startRestartGroup(1471503306);
        Modifier m = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        // Both changed words passed to the body are 0. changed, changed1 and defaults go only to
        // IconTextFieldLambda, together with the packed colour and text units unchanged.
        ToolbarBodies.iconTextField(m, icon, containerColor, text, textStyle, fontSize, hint, hintStyle, letterSpacing, singleLine,
                enabled, (Function0<Unit>) onClick, (Function0<Unit>) onIconClick, c, 0, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The lambda receives m already resolved, so a restart draws the same modifier even
            // when the original was null.
            scope.updateScope((Function2) new IconTextFieldLambda(m, icon, containerColor, text, textStyle, fontSize, hint, hintStyle,
                    letterSpacing, singleLine, enabled, (Function0) onClick, (Function0) onIconClick, changed, changed1, defaults));
        }
    }
}
