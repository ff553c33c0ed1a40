/*
 * Short-named forwarders: f draws the lock icon through AuthUtils.LockIcon with its arguments
 * unchanged, and P builds a shadow modifier through ModifierShadowsKt.shadow.
 */
package m4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** The app's lock icon and Compose's shadow modifier under the decompiled code's other invented name (see AuthUtils). */
public final class a_2 {
    private a_2() {
    }

    /** The lock icon ({@link AuthUtils#LockIcon}) */
    public static void f(int changed, int defaults, Composer composer, Modifier modifier) {
        AuthUtils.LockIcon(changed, defaults, composer, modifier);
    }

    /** shadow(elevation, shape): the default shape and colours where the mask or a null says so */
    public static Modifier P(Modifier modifier, float elevation, Shape shape, long ambientColor, long spotColor, int mask) {
        // ModifierShadowsKt.shadow reads elevation as dp and a null shape as RectangleShape, so
        // (4f, null) gives a 4.dp rectangular shadow.
        return ModifierShadowsKt.shadow(modifier, elevation, shape);
    }
}
