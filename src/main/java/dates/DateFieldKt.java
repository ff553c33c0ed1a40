/*
 * Draws the date field inside its own restart group and registers a restart lambda with all its
 * arguments, so the runtime can redraw the field alone.
 */
package dates;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The date field the decompiled code calls with an explicit Composer (app.compose.InputFieldLambda, kind 1, recomposes it). */
public final class DateFieldKt {
    private DateFieldKt() {
    }

    /**
     * A field showing the date text (placeholder while empty) that is not typed into: a tap calls
     * onClick (to pick a date), its clear button onDismiss; onPicked and onValueChange are handed to
     * the picker's caller. defaults bit 2 leaves the modifier empty.
     */
    @SuppressWarnings("unchecked")
    public static void dateField(String text, String placeholder, Modifier modifier, Object onValueChange, Object onClick,
            Object onDismiss, Object onPicked, Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(1960431166);
        // Bit 2 of defaults or a null modifier gives the empty Modifier, so defaults 4 drops any
        // modifier passed.
        Modifier m = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        // onClick and onDismiss are cast unchecked to Function0, while onValueChange and onPicked
        // reach only the restart lambda, not the body.
        fields.FieldBodies.dateField(text, placeholder, m, (Function0<Unit>) onClick, (Function0<Unit>) onDismiss, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The lambda keeps the resolved modifier with the original defaults, so a restart
            // resolves it the same way.
            scope.updateScope((Function2) new app.compose.InputFieldLambda(text, placeholder, m, (Function1) onValueChange,
                    (Function0) onClick, (Function0) onDismiss, (Function0) onPicked, changed, defaults));
        }
    }
}
