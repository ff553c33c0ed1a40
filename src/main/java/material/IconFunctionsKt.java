package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material's Icon under the decompiled code's invented name. */
public final class IconFunctionsKt {
    private IconFunctionsKt() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint) */
    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        uishims.ComposableShims.vectorIcon(imageVector, contentDescription, modifier, tint, composer, 0);
    }
}
