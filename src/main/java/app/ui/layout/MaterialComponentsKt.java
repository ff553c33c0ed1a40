/*
 * Exposes two Material 3 calls to Java with full parameter lists, but passes only a few of those
 * parameters on. The rest are accepted and dropped.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/** Material 3 composables under the decompiled code's invented names, handing on to uishims.ProfileCardShims. */
public final class MaterialComponentsKt {
    /**
     * The private constructor prevents instances; the class only holds static calls.
     */
    private MaterialComponentsKt() {
    }

    /** Surface(modifier) { content() }; the shape, colours, border and elevation take their defaults. */
    public static void surface(Modifier modifier, Object shape, long color, long contentColor, Object border,
            float elevation, Object content, Composer composer, int changed, int defaults) {
        // Only modifier, content and composer go on. Shape, colours, border, elevation, changed
        // and defaults are dropped, and 0 is sent as the changed flag.
        uishims.ProfileCardShims.surface(modifier, content, composer, 0);
    }

    /** DropdownMenuItem(text = label, onClick); modifier, enabled and the icons take their defaults. */
    public static void dropdownMenuItem(Object onClick, Modifier modifier, boolean enabled, Object leadingIcon,
            Object trailingIcon, Object label, Composer composer, int changed) {
        // onClick is cast to Function0, so anything other than a no-argument function throws
        // ClassCastException here. modifier, enabled and both icons are not passed on.
        uishims.ProfileCardShims.menuItem((Function0) onClick, label, composer, 0);
    }
}
