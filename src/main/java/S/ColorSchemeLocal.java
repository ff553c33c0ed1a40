/*
 * Offers the current ColorScheme as a composition local whose default is computed from Material's
 * LocalColors, so any composable can read it without a provider; localColorScheme is the same
 * object under a second name.
 */
package S;

import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The current theme's [ColorScheme], read from Material's colours (nothing needs to provide it). */
public final class ColorSchemeLocal {
    /**
     * Because the default is computed at the point of reading, a nested MaterialTheme yields a
     * ColorScheme wrapping that theme's colours.
     */
    public static final ProvidableCompositionLocal<ColorScheme> LocalColorScheme =
            CompositionLocalKt.compositionLocalWithComputedDefaultOf(
                    scope -> new ColorScheme(scope.getCurrentValue(ColorsKt.getLocalColors())));

    private ColorSchemeLocal() {
    }

    /** {@link #LocalColorScheme} under the name app.category.DareCardContent reads */
    public static final ProvidableCompositionLocal<ColorScheme> localColorScheme = LocalColorScheme;
}
