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
}
