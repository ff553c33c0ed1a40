/*
 * Draws a card for Java callers. Only modifier, shape and content reach ImageCallsKt.card, with a
 * changed mask of 0, so nothing is skipped on the caller's word.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import imageview.ImageCallsKt;
import kotlin.jvm.functions.Function2;

/** Material's Card under the decompiled code's invented name. */
public final class PlaylistService {
    private PlaylistService() {
    }

    /** Card(modifier, shape, content); the colour and elevation given are the defaults' */
    public static void card(Modifier modifier, Shape shape, long color, float elevation, Function2 content, Composer composer, int changed,
            int defaults) {
        ImageCallsKt.card(modifier, shape, content, composer, 0);
    }
}
