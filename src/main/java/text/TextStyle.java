/*
 * Returns a copy of a style that differs only in its text alignment. Of all the parameters, only
 * style and textAlign reach uishims.ComposableShims.withTextAlign.
 */
package text;

/** TextStyle.copy under the decompiled code's invented name. */
public final class TextStyle {
    private TextStyle() {
    }

    /**
     * style.copy(color, fontSize, fontWeight, fontStyle, letterSpacing, textAlign, lineHeight, ...);
     * the tree's only call changes the text alignment (mask 16744447 leaves every other value as it is).
     */
    public static androidx.compose.ui.text.TextStyle copy(androidx.compose.ui.text.TextStyle style, long color, long fontSize,
            Object fontWeight, Object fontStyle, long letterSpacing, int textAlign, long lineHeight, Object textDirection,
            Object textIndent, int defaults) {
        return uishims.ComposableShims.withTextAlign(style, textAlign);
    }
}
