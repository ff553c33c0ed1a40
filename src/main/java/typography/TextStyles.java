/*
 * Maps the two style names used here onto AppTypographyKt's getters. Each getter reads its style
 * from the Typography passed in, so the result follows that typography.
 */
package typography;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;

import app.theme2.AppTypographyKt;

/** The app's text styles (app/theme2/AppTypography.kt) as the decompiled code names them. */
public final class TextStyles {
    private TextStyles() {
    }

    /** a title: headlineSmallStyle, 24 sp bold */
    public static TextStyle titleStyle(Typography typography) {
        return AppTypographyKt.getHeadlineSmallStyle(typography);
    }

    /** body text: bodyMediumStyle, 14 sp medium */
    public static TextStyle bodyStyle(Typography typography) {
        return AppTypographyKt.getBodyMediumStyle(typography);
    }
}
