/*
 * Forwards drawWithContent, casting the raw Function1 to a ContentDrawScope block. The block must
 * call drawContent itself, or the content under this modifier is not drawn.
 */
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** DrawModifierKt under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** drawWithContent(onDraw) */
    @SuppressWarnings("unchecked")
    public static Modifier c(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawWithContent(modifier, (Function1<? super ContentDrawScope, Unit>) onDraw);
    }
}
