/*
 * Draws text from Java by forwarding all seventeen text arguments and the three masks to S.N2_2.b,
 * unchanged and in the same order.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;

/** Material's Text under the invented name of app/ui/support/UiUtils.kt (S.N2_2.b under another name). */
public final class Texts {
    private Texts() {
    }

    /** Text(text, modifier, color, fontSize, ... style); defaults marks the parameters left at their defaults */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // All three masks pass through as they are, so they must describe the parameters in
        // exactly this order. Reordering or dropping a parameter here would make changed, changed1
        // and defaults describe the wrong arguments.
        S.N2_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
                changed1, defaults);
    }
}
