/*
 * Forwards graphicsLayer, casting a raw Function1 to a GraphicsLayerScope block. The cast is
 * unchecked, so a block expecting another parameter type fails only when the layer runs it.
 */
package androidx.compose.ui.graphics;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** GraphicsLayerModifierKt under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** graphicsLayer(block) */
    @SuppressWarnings("unchecked")
    public static Modifier a(Modifier modifier, Function1 block) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, (Function1<? super GraphicsLayerScope, Unit>) block);
    }
}
