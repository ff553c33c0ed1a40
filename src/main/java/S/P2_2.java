/*
 * Exposes Material's LocalTypography as the static field b, set when the class loads; there are no
 * instances.
 */
package S;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's TypographyKt under the decompiled code's invented name. */
public final class P2_2 {
    /** LocalTypography */
    public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();

    private P2_2() {
    }
}
