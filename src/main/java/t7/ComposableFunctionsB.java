/*
 * Draws an outlined Material button whose content is a text slot between optional leading and
 * trailing slots, inside a restart group with a fixed key. After the button, the group's scope, if
 * there is one, gets a ComposableDelegate holding every argument, so a recomposition calls
 * SlotButton again with the same inputs.
 */
package t7;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import app.compose.ButtonVariantContent;
import app.compose.ComposableDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The outlined button, which the decompiled code calls with an explicit Composer (ComposableDelegate, kind 1, recomposes it). */
public final class ComposableFunctionsB {
    private ComposableFunctionsB() {
    }

    /** The outlined button: [text] between [leading] and [trailing] (ButtonVariantContent, kind 1) in textStyle */
    public static void SlotButton(ComposableLambda text, Modifier modifier, boolean enabled, Function2 leading, Function2 trailing,
            ButtonColors colors, PaddingValues contentPadding, Shape shape, TextStyle textStyle, Function0<Unit> onClick,
            Composer composer, int changed, int changedExtra) {
        Composer c = composer.startRestartGroup(1622150871);
        // The leading and trailing slots pass through w7.ButtonComposables.orNone before
        // ButtonVariantContent receives them, so a null slot is handled there. The last argument
        // depends only on whether shape is null: 0x78 when it is, 0x58 otherwise.
        ButtonKt.OutlinedButton(onClick, modifier, enabled, null, null, shape, null, colors, contentPadding,
                (kotlin.jvm.functions.Function3) new ButtonVariantContent(textStyle, text, w7.ButtonComposables.orNone(leading), w7.ButtonComposables.orNone(trailing), 1),
                c, 0, shape == null ? 0x78 : 0x58);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means there is nothing to restart, so no restart lambda is registered.
        if (scope != null) {
            scope.updateScope((Function2) new ComposableDelegate(text, modifier, enabled, leading, trailing, colors, contentPadding,
                    shape, textStyle, onClick, changed, changedExtra, 1));
        }
    }
}
