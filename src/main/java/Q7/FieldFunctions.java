/*
 * Wraps two text-field composables so that Java callers can pass an explicit Composer. Each method
 * opens a restart group under a fixed key and casts the raw Function types to their typed forms.
 * It hands every argument to its body in M8.FormBodies and closes the group. When Compose returns
 * a scope, the method registers a lambda object holding the original arguments, so the field can
 * be recomposed on its own. The typed casts reach only the body; the restart lambdas keep the
 * untyped originals along with the caller's flag ints.
 */
package Q7;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import app.compose.FieldComposable;
import app.compose.LabelledFieldComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import validation.ValidationResult;

/**
 * The app's text fields that the decompiled code calls with an explicit Composer, each in its own
 * restart group that the first commit's restart lambda recomposes (FieldComposable,
 * LabelledFieldComposable). color is the text's colour, packed; the bodies are in M8/FormBodies.kt.
 */
public final class FieldFunctions {
    private FieldFunctions() {
    }

    /**
     * A one-line field of text, the check result's icon at its end; the keyboard's done action calls
     * onDone (when there is one), focus leaving it onFocusLost. maxLength limits what is typed (0: no
     * limit).
     */
    @SuppressWarnings("unchecked")
    public static void InputField(String text, Function1 onValueChange, Function0 onFocusLost, ValidationResult validation,
            Modifier modifier, long color, TextStyle textStyle, int maxLength, boolean enabled, Function0 onDone,
            Composer composer, int changed, int changedExtra) {
        // Compose finds this group again by its key on every recomposition, so the key has to stay
        // fixed and differ from the one in LabelledInputField.
        Composer c = composer.startRestartGroup(-1203981374);
        // The body gets 0 as its changed value, so it works out for itself which arguments differ,
        // whatever the caller's changed flags say.
        M8.FormBodies.inputField(text, (Function1<String, Unit>) onValueChange, (Function0<Unit>) onFocusLost, validation, modifier,
                color, textStyle, maxLength, enabled, (Function0<Unit>) onDone, c, 0);
        // endRestartGroup gives null when nothing read inside the group can change later; then no
        // restart lambda is needed and none is registered.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The FieldComposable keeps the untyped arguments and the caller's changed and
            // changedExtra, so a recomposition replays this very call with the same values.
            scope.updateScope((Function2) new FieldComposable(text, onValueChange, onFocusLost, validation, modifier, color, textStyle,
                    maxLength, enabled, onDone, changed, changedExtra));
        }
    }

    /**
     * A field of text under its label; content is drawn at its end (the check result's icon when
     * null), focus leaving it calls onFocusLost.
     */
    @SuppressWarnings("unchecked")
    public static void LabelledInputField(String text, Function1 onValueChange, Function0 onFocusLost, ValidationResult validation,
            Modifier modifier, long color, TextStyle textStyle, String label, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, Function2 content,
            Composer composer, int changed, int changedExtra, int changedExtra2) {
        Composer c = composer.startRestartGroup(1569140288);
        // Both trailing flag ints of the body are given 0, and content is passed as the slot drawn
        // at the field's end.
        M8.FormBodies.labelledField(text, (Function1<String, Unit>) onValueChange, (Function0<Unit>) onFocusLost, validation, modifier,
                color, textStyle, label, visualTransformation, keyboardOptions, keyboardActions, singleLine, content, c, 0, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Unlike InputField, this lambda carries three of the caller's flag ints, changed,
            // changedExtra and changedExtra2, along with the content slot.
            scope.updateScope((Function2) new LabelledFieldComposable(text, onValueChange, onFocusLost, validation, modifier, color,
                    textStyle, label, visualTransformation, keyboardOptions, keyboardActions, singleLine, content, changed,
                    changedExtra, changedExtra2));
        }
    }
}
