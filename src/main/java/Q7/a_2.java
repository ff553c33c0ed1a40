/*
 * Forwards the switch row's call to fields.FieldFunctions.textLabel without change: every
 * argument, including the composer and both flag ints, goes in the same order, so a_2.n and
 * textLabel draw the same row.
 */
package Q7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The setting's switch row under another invented name; it is fields.FieldFunctions.textLabel. */
public final class a_2 {
    private a_2() {
    }

    /** textLabel(text, checked, modifier, enabled, onCheckedChange) */
    public static void n(String text, boolean checked, Modifier modifier, boolean enabled, Object onCheckedChange,
            Composer composer, int changed, int defaults) {
        fields.FieldFunctions.textLabel(text, checked, modifier, enabled, onCheckedChange, composer, changed, defaults);
    }
}
