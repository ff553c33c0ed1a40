/*
 * Gives the app's typography as a static field, and three helpers that pick a Material style out
 * of any Typography passed to them.
 */
package o7;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;

import app.theme2.AppTypography;

/** The app's typography and a style derived from it, under the decompiled code's invented name. */
public final class d_2 {
    /** the app's Material typography (app.theme2.AppTypography) */
    public static final Typography d = AppTypography.INSTANCE.getTypography();

    private d_2() {
    }

    /** The style of a card's explanatory text: the typography's body2 */
    public static TextStyle u(Typography typography) {
        // u, r and c read only their argument, not d. Passing another Typography yields that
        // typography's body2, h6 or caption.
        return typography.getBody2();
    }

    /** The style of a card's title: the typography's h6 */
    public static TextStyle r(Typography typography) {
        return typography.getH6();
    }

    /** The style of a small label (a date, a button's text): the typography's caption */
    public static TextStyle c(Typography typography) {
        return typography.getCaption();
    }
}
