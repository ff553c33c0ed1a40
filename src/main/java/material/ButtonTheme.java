/*
 * Holds one text style, fixed at construction, which ButtonThemeKey supplies as the default for
 * button labels.
 */
package material;

import androidx.compose.ui.text.TextStyle;

/** The style of the app's button labels, as ButtonThemeKey provides it. */
public final class ButtonTheme {
    public final TextStyle labelStyle;

    public ButtonTheme(TextStyle labelStyle) {
        this.labelStyle = labelStyle;
    }
}
