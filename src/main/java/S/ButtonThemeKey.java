/*
 * Offers the current ButtonTheme as a composition local whose default is computed from Material's
 * LocalTypography, so any composable can read it without a provider; localTheme is the same object
 * under a second name.
 */
package S;

import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The current theme's [ButtonTheme], read from Material's typography (nothing needs to provide it). */
public final class ButtonThemeKey {
    /**
     * A computed default is worked out where it is read, so inside a MaterialTheme with its own
     * typography, reading it gives that typography's styles.
     */
    public static final ProvidableCompositionLocal<ButtonTheme> LocalButtonTheme =
            CompositionLocalKt.compositionLocalWithComputedDefaultOf(
                    scope -> new ButtonTheme(scope.getCurrentValue(TypographyKt.getLocalTypography())));

    private ButtonThemeKey() {
    }

    /** {@link #LocalButtonTheme} under the name app.category.DareCardContent reads */
    public static final ProvidableCompositionLocal<ButtonTheme> localTheme = LocalButtonTheme;
}
