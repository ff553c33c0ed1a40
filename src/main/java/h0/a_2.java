/*
 * Forwards to Compose's materializeModifier, which replaces the composed modifiers in a chain with
 * the modifiers their factories build.
 */
package h0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** ComposedModifierKt under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** materializeModifier: resolves composed modifiers for a layout node */
    public static Modifier d(Composer composer, Modifier modifier) {
        // Needs the current composer, so call it only while composing.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
