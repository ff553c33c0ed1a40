/*
 * Exposes Material's LocalColors as the static field a, set when the class loads; the private
 * constructor allows no instances.
 */
package S;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's ColorsKt under the decompiled code's invented name. */
public final class F_2 {
    /** LocalColors */
    public static final ProvidableCompositionLocal<Colors> a = ColorsKt.getLocalColors();

    private F_2() {
    }
}
