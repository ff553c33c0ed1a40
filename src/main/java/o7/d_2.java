package o7;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;

import app.theme2.AppTypography;

/** The app's typography and a style of it under the decompiled code's invented name. */
public final class d_2 {
    /** The app's typography (AppTypography.typography). */
    public static final Typography d = AppTypography.INSTANCE.getTypography();

    private d_2() {
    }

    /** The style of a message under a title: the typography's body2. */
    public static TextStyle u(Typography typography) {
        return typography.getBody2();
    }
}
