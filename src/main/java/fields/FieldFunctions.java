package fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The field composables the decompiled code calls with an explicit Composer. Each runs in its own
 * restart group, and the restart lambda the first commit has for it (app.compose.TextLabelLambda...)
 * is what recomposes it; the bodies are in FieldBodies.kt.
 */
public final class FieldFunctions {
    private FieldFunctions() {
    }

    /**
     * A setting's row: its label and a switch (app.compose.TextFieldLambda), a tap on either turning
     * it over. onCheckedChange is a Function1 of the new value (typed Object so that Kotlin callers
     * holding a kotlin.jvm.functions.Function1 reach it too); defaults bits 2 and 3 leave the modifier
     * empty and the switch enabled.
     */
    @SuppressWarnings("unchecked")
    public static void textLabel(String text, boolean checked, Modifier modifier, boolean enabled, Object onCheckedChange,
            Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(-1457718004);
        Modifier m = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        boolean e = (defaults & 8) != 0 || enabled;
        FieldBodies.switchRow(text, checked, m, e, (Function1<Boolean, Unit>) onCheckedChange, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new app.compose.TextLabelLambda(text, checked, m, e, (Function1) onCheckedChange, changed, defaults));
        }
    }

    /**
     * A one-line field of text with placeholder while it is empty and, while it holds text, a clear
     * button that calls onDismiss; focusRequester (when there is one) asks for the keyboard as it
     * shows, and the keyboard's search action calls onClick. maxLength limits what is typed (0: none).
     */
    @SuppressWarnings("unchecked")
    public static void inputField(String text, Object onValueChange, Object onClick, FocusRequester focusRequester, Modifier modifier,
            String placeholder, int maxLength, Object onDismiss, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-396137212);
        FieldBodies.searchField(text, (Function1<String, Unit>) onValueChange, (Function0<Unit>) onClick, focusRequester, modifier,
                placeholder, maxLength, (Function0<Unit>) onDismiss, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new app.compose.InputFieldLambda(text, (Function1) onValueChange, (Function0) onClick,
                    focusRequester, modifier, placeholder, maxLength, (Function0) onDismiss, changed));
        }
    }

    /**
     * A row of the lists: title, under it subtitle (when there is one, on up to maxLines lines), an
     * arrow at its end. A tap calls onClick with the title, a long press onLongClick, the arrow
     * onSecondaryClick; focusRequester lets the screen move the focus to it. defaults bit 6 leaves
     * maxLines at 1.
     */
    @SuppressWarnings("unchecked")
    public static void buttonRow(String title, Object onClick, Object onLongClick, FocusRequester focusRequester, Modifier modifier,
            String subtitle, int maxLines, Object onSecondaryClick, Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(784271963);
        int lines = (defaults & 64) != 0 ? 1 : maxLines;
        FieldBodies.listRow(title, (Function1<Object, Unit>) onClick, (Function0<Unit>) onLongClick, focusRequester,
                modifier == null ? Modifier.Companion : modifier, subtitle, lines, (Function0<Unit>) onSecondaryClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new app.compose.ButtonRowLambda(title, (Function1) onClick, (Function0) onLongClick,
                    focusRequester, modifier == null ? Modifier.Companion : modifier, subtitle, lines, (Function0) onSecondaryClick,
                    changed, defaults));
        }
    }

    /**
     * The header of a full-screen page: the close image at its end; a tap calls onClick
     * (addtoplaylist.state.ComposeClickLambda kind 6).
     */
    public static void DefaultImageHeader(int changed, Composer composer, Modifier modifier, Function0<Unit> onClick) {
        Composer c = composer.startRestartGroup(-1722081302);
        FieldBodies.closeHeader(modifier, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new addtoplaylist.state.ComposeClickLambda(changed, 6, modifier, onClick));
        }
    }
}
