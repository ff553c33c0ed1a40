/*
 * Lets Java code set the text style for a composable subtree: ProvideTextStyle merges style into
 * the current one while content runs, and changed passes through unchanged.
 */
package material;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

/** Material's TextKt under the decompiled code's invented name. */
public final class MaterialTextKt {
    private MaterialTextKt() {
    }

    /** ProvideTextStyle(style, content) */
    public static void provideTextStyle(TextStyle style, Function2 content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(style, content, composer, changed);
    }
}
