/*
 * Holds one Typography with three of its styles picked out when it is constructed: button, body2
 * and h5. ButtonThemeKey builds one from the current LocalTypography, so these fields follow the
 * typography the theme provides.
 */
package S;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;

/** The theme's typography as the decompiled Java pieces read it; [textStyle] is the button's style. */
public final class ButtonTheme {
    public final Typography typography;
    public final TextStyle textStyle;

    public ButtonTheme(Typography typography) {
        this.typography = typography;
        this.textStyle = typography.getButton();
        this.bodyStyle = typography.getBody2();
        // All fields are final and set only here, so a different typography means a new
        // ButtonTheme.
        this.headlineStyle = typography.getH5();
    }

    /** A card's body text (body2) */
    public final TextStyle bodyStyle;

    /** A card's headline (h5) */
    public final TextStyle headlineStyle;
}
