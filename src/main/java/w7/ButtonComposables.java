/*
 * Lets Java callers run three button composables with an explicit Composer. Each method opens a
 * restart group under its own fixed key, draws through a lower-level body, and then closes the
 * group. If the runtime returns a restart scope, the method registers a lambda that holds every
 * original argument, so recomposition can repeat the same call. Null slot arguments go through
 * orNone before they reach a body, so the bodies never receive a null slot.
 */
package w7;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import app.compose.ButtonVariantContent;
import app.compose.ComposableDelegate;
import app.compose.ComposableForwarder;
import app.compose.ComposableWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The app's buttons, which the decompiled code calls with an explicit Composer; each runs in its own
 * restart group, recomposed by the first commit's restart lambda for it (ComposableDelegate,
 * ComposableForwarder, ComposableWrapper).
 */
public final class ButtonComposables {
    /** An empty slot, where a label has no leading or trailing content */
    public static final Function2<Object, Object, Object> NONE = (composer, changed) -> Unit.INSTANCE;

    private ButtonComposables() {
    }

    /**
     * The filled button: [text] between [leading] and [trailing] (ButtonVariantContent, kind 0) in
     * textStyle; a null shape is the theme's small shape.
     */
    public static void SlotButton(ComposableLambda text, Modifier modifier, boolean enabled, Function2 leading, Function2 trailing,
            ButtonColors colors, PaddingValues contentPadding, Shape shape, TextStyle textStyle, Function0<Unit> onClick,
            Composer composer, int changed, int changedExtra) {
        // The key must stay constant and must not match any other group's key, because the runtime
        // matches groups across recompositions by this number.
        Composer c = composer.startRestartGroup(-1934518219);
        // The body gets 0 as its changed mask rather than the caller's, so it checks for itself
        // whether its arguments changed. The two final masks differ only in bit 0x20, which is set
        // when shape is null.
        S.U_2.a(onClick, modifier, enabled, null, null, shape, null, colors, contentPadding,
                (kotlin.jvm.functions.Function3) new ButtonVariantContent(textStyle, text, orNone(leading), orNone(trailing), 0), c, 0, shape == null ? 0x78 : 0x58);
        // endRestartGroup returns null when nothing in the group can be invalidated, and then no
        // restart lambda is registered.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // The lambda keeps the raw leading and trailing slots and the caller's masks. A
            // restart repeats this exact call and runs orNone again, so null slots are still
            // handled.
            scope.updateScope((Function2) new ComposableDelegate(text, modifier, enabled, leading, trailing, colors, contentPadding,
                    shape, textStyle, onClick, changed, changedExtra, 0));
        }
    }

    /** A filled button's label: [text] between [leading] and [trailing], in a row */
    public static void ButtonLabel(ComposableLambda text, Function2 leading, Function2 trailing, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1356012404);
        // The label body gets changed 0, and null slots are already replaced before the call.
        buttons.ButtonComposables.slotButton(text, orNone(leading), orNone(trailing), c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ComposableForwarder(text, leading, trailing, changed, 0));
        }
    }

    /**
     * The plain button, without a ripple: [text] between [content] and [trailing] (ButtonVariantContent,
     * kind 2) in textStyle, in colors on shape, with border; a tap calls onClick.
     */
    public static void ContentButton(ComposableLambda text, Function2 content, Function2 trailing, Modifier modifier,
            ButtonColors colors, BorderStroke border, PaddingValues contentPadding, Shape shape, TextStyle textStyle,
            Function0 onClick, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1106214573);
        // The cast only fits the body's parameter type; onClick itself is passed through
        // unchanged.
        ButtonBodies.plainButton(modifier, colors, border, contentPadding, shape, (Function0<Unit>) onClick,
                new ButtonVariantContent(textStyle, text, orNone(content), orNone(trailing), 2), c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Unlike the other two methods, this restart lambda receives slots that have already
            // been through orNone. A restart therefore sees NONE instead of null, which gives the
            // same result because orNone returns NONE unchanged.
            scope.updateScope((Function2) new ComposableWrapper(text, orNone(content), orNone(trailing), modifier, colors, border, contentPadding,
                    shape, textStyle, onClick, changed));
        }
    }

    /**
     * Returns slot itself when it is not null and the shared NONE otherwise. Repeated calls give
     * the same result, and every empty slot shares one instance.
     */
    public static Function2 orNone(Function2 slot) {
        return slot != null ? slot : NONE;
    }
}
