/*
 * Returns Material's default button elevation for Java callers, passing the composer on with a 0
 * changed mask.
 */
package G7;

import androidx.compose.material.ButtonElevation;
import androidx.compose.runtime.Composer;

/** Material's ButtonDefaults.elevation under the decompiled code's invented name. */
public final class b_2 {
    private b_2() {
    }

    /** ButtonDefaults.elevation() */
    public static ButtonElevation m0(Composer composer) {
        return uishims.ComposableShims.buttonElevation(composer, 0);
    }
}
