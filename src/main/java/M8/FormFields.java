/*
 * Java entry point for the form field: FormField opens a restart group, draws the field through
 * FormBodies, and registers a block that lets Compose redraw just this field with the same
 * arguments.
 */
package M8;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import app.compose.ComposableWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import validation.ValidationResult;

/** The form field the decompiled code calls with an explicit Composer (ComposableWrapper, kind 1, recomposes it). */
public final class FormFields {
    private FormFields() {
    }

    /**
     * A one-line field of value; label shows while it is empty, the check result's icon at its end,
     * onFocusLost runs when focus leaves it after it had it.
     */
    @SuppressWarnings("unchecked")
    public static void FormField(String value, Function1 onValueChange, ValidationResult validation, Function0 onFocusLost,
            Modifier modifier, TextStyle textStyle, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, Function2 label, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1180312561);
        // The callbacks are cast to their generic types without a check, so a lambda of the wrong
        // shape fails only when it is called; the body receives 0 as its change flags.
        FormBodies.formField(value, (Function1<String, Unit>) onValueChange, validation, (Function0<Unit>) onFocusLost, modifier,
                textStyle, visualTransformation, keyboardOptions, keyboardActions, label, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // endRestartGroup returns null when no restart is needed, and then no block is registered.
        if (scope != null) {
            // The block captures every argument, including the incoming changed flags, so a
            // recomposition replays this call exactly.
            scope.updateScope((Function2) new ComposableWrapper(value, onValueChange, validation, onFocusLost, modifier, textStyle,
                    visualTransformation, keyboardOptions, keyboardActions, label, changed));
        }
    }
}
