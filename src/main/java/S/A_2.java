/*
 * Lets Java callers get Material button colours: a takes four packed colours, the background and
 * content for the enabled and the disabled state, and returns the ButtonColors that
 * MaterialShims.buttonColors builds under the current composer.
 */
package S;

import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;

import uishims.MaterialShims;

/** Material's ButtonDefaults under the decompiled code's invented name. */
public final class A_2 {
    private A_2() {
    }

    /** ButtonDefaults.buttonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor) */
    public static ButtonColors a(long backgroundColor, long contentColor, long disabledBackgroundColor, long disabledContentColor,
            Composer composer, int changed, int defaults) {
        // The shim receives the defaults mask ahead of the composer, and 0 as its changed value.
        return MaterialShims.buttonColors(backgroundColor, contentColor, disabledBackgroundColor, disabledContentColor, defaults, composer, 0);
    }
}
