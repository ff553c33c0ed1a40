/*
 * Gathers reads of the Material theme and its containers behind short static names for Java and
 * Kotlin callers. x and C read the current MaterialTheme's colors and typography. a and n draw
 * Button and TextButton through ButtonKt, b draws a Surface through MaterialShims, and c draws a
 * clickable Card through uishims.HubShims. The second a takes onClick and content as Object, casts
 * them, and calls the first, so a caller holding untyped lambdas reaches the same Button.
 */
package S;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.Colors;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import uishims.MaterialShims;

/** Material's MaterialTheme, Button and Surface under the decompiled code's invented name. */
public final class U_2 {
    private U_2() {
    }

    /** MaterialTheme.colors */
    public static Colors x(Composer composer) {
        // Both getters return what the theme provides at this point in the composition, so inside
        // a nested MaterialTheme they give that theme's values, not the outer one's.
        return MaterialTheme.INSTANCE.getColors(composer, 6);
    }

    /** MaterialTheme.typography */
    public static Typography C(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 6);
    }

    /** Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content) */
    public static void a(Function0<Unit> onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            ButtonElevation elevation, Shape shape, BorderStroke border, ButtonColors colors, PaddingValues contentPadding,
            Function3 content, Composer composer, int changed, int defaults) {
        // Every argument and both flag ints pass straight through; content runs in the RowScope
        // the button lays out its children in.
        ButtonKt.Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content,
                composer, changed, defaults);
    }

    /** Surface(modifier, shape, color, elevation, content) */
    public static void b(Modifier modifier, Shape shape, long color, float elevation,
            Function2 content, Composer composer, int changed, int defaults) {
        // The shim receives the defaults mask before content, and 0 as its changed value; color is
        // the packed surface colour.
        MaterialShims.surface(modifier, shape, color, elevation, defaults, content, composer, 0);
    }

    /** Card(onClick, modifier, shape) { content }; the colour and elevation stay the theme's */
    public static void c(Function0<Unit> onClick, Modifier modifier, Shape shape, long color, float elevation,
            Function2 content, Composer composer, int changed, int defaults) {
        // The card receives onClick, modifier, shape and content in that order, with 0 as its
        // changed value.
        uishims.HubShims.card(onClick, modifier, shape, content, composer, 0);
    }

    /** TextButton(onClick, modifier, enabled, interactionSource, elevation, shape, content); its border, colours, padding stay default */
    public static void n(Function0<Unit> onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            ButtonElevation elevation, Shape shape, Function3 content, Composer composer, int changed, int defaults) {
        // The three nulls fill the border, colors and contentPadding slots, and the shim receives
        // 0 in place of the caller's changed value.
        ButtonKt.TextButton(onClick, modifier, enabled, interactionSource, elevation, shape, null, null, null, content,
                composer, 0, defaults | 0x1C0);
    }

    /**
     * Button(...) for a Kotlin caller holding its onClick as a kotlin.jvm.functions.Function0 or its
     * content as a composable lambda typed Any (both are Objects to Kotlin's eye here)
     */
    @SuppressWarnings("unchecked")
    public static void a(Object onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            ButtonElevation elevation, Shape shape, BorderStroke border, ButtonColors colors, PaddingValues contentPadding,
            Object content, Composer composer, int changed, int defaults) {
        // Java picks this overload only when onClick or content is typed Object at the call. A
        // Kotlin () -> Unit lambda is a Function0 at runtime, so it passes the cast. An onClick
        // that is not a Function0, or content that is not a Function3, fails with
        // ClassCastException before anything is drawn.
        a((Function0<Unit>) onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding,
                (Function3) content, composer, changed, defaults);
    }
}
