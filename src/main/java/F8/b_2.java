/*
 * Two Compose helpers: one tags a modifier with a layout id, and the other draws a screen top bar
 * from only a title and a back callback.
 */
package F8;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutIdKt;

/** Layout-id helpers under the decompiled code's invented name. */
public final class b_2 {
    private b_2() {
    }

    /** layoutId(id) */
    public static Modifier z0(Modifier modifier, Object id) {
        return LayoutIdKt.layoutId(modifier, id);
    }

    /** The screen's top bar (title and back); the other arguments are the bar's defaults. */
    public static void j(Object navigationIcon, Object modifier, long backgroundColor, String title, Object titleStyle,
            long titleColor, Object actions, Object elevation, long contentColor, boolean centered, boolean divider,
            Object backIcon, kotlin.jvm.functions.Function0<kotlin.Unit> onBack, androidx.compose.runtime.Composer composer,
            int changed, int changed1, int defaults) {
        // Only title and onBack reach the bar. Every other argument, including the masks, is
        // ignored, and changed goes on as 0.
        uishims.HubShims.topBar(title, onBack, composer, 0);
    }
}
