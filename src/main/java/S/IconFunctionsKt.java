/*
 * Lets Java code draw a Material icon under the name Icon. Every argument passes unchanged to
 * x0_2.a, which then calls MaterialShims.icon, so both names draw the same icon.
 */
package S;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/** Material's Icon under the name the decompiled Java pieces use. */
public final class IconFunctionsKt {
    private IconFunctionsKt() {
    }

    /** Icon(painter, contentDescription, modifier, tint); defaults bits 2 and 3 leave modifier and tint at theirs */
    public static void Icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        x0_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
