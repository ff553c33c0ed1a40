package material;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The theme colours' CompositionLocal under the decompiled code's invented name. */
public final class ColorSchemeLocal {
    /** LocalColors */
    public static final ProvidableCompositionLocal<Colors> CURRENT = ColorsKt.getLocalColors();

    private ColorSchemeLocal() {
    }
}
