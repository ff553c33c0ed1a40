/*
 * Returns Material's filled CheckCircle vector through the icons extension accessor, called from
 * Java with the Filled instance as its receiver.
 */
package effects;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The check mark from Material's icons, under the decompiled code's invented name. */
public final class SideEffectFunctionsKt {
    private SideEffectFunctionsKt() {
    }

    /** A field whose value passes its check: the ticked circle */
    public static ImageVector checkIcon() {
        return androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
