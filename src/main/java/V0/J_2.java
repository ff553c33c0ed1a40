/*
 * Holds VisualTransformation.None, which shows a field's text exactly as typed.
 */
package V0;

import androidx.compose.ui.text.input.VisualTransformation;

/** VisualTransformation.Companion under the decompiled code's invented name. */
public final class J_2 {
    /** VisualTransformation.None */
    public static final VisualTransformation d = VisualTransformation.Companion.getNone();

    private J_2() {
    }
}
