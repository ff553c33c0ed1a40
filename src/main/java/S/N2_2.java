/*
 * Lets Java code draw Material text and set the current text style. b passes every Text argument
 * to MaterialShims.text, moving the defaults mask ahead of the composer. a wraps
 * TextKt.ProvideTextStyle, so Text calls inside content that give no style of their own pick up
 * the one provided.
 */
package S;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uishims.MaterialShims;

/** Material's TextKt under the decompiled code's invented name. */
public final class N2_2 {
    private N2_2() {
    }

    /** Text(text, modifier, color, fontSize, ... style); defaults marks the parameters left at their defaults */
    public static void b(String text, Modifier modifier, long color, long fontSize, Object fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // The shim receives two zeros in place of changed and changed1, so it compares each
        // argument itself on recomposition.
        MaterialShims.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
                defaults, composer, 0, 0);
    }

    /** ProvideTextStyle(style, content) */
    public static void a(TextStyle style, Function2 content, Composer composer, int changed) {
        // Unlike b, this call passes the caller's changed value through as given. ProvideTextStyle
        // merges style onto the style already provided, so any field it leaves unset keeps its
        // outer value.
        TextKt.ProvideTextStyle(style, content, composer, changed);
    }
}
