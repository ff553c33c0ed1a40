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
    }
}
