package com.google.android.gms.internal.play_billing;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * A shrunk grab-bag class of the decompiled code (not Play Billing): its Compose member here;
 * the app's own members go with their areas.
 */
public final class B_2 {
    private B_2() {
    }

    /** painterResource(id) */
    public static Painter X(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** A navigation argument's long, 0 when it is missing (the success story's dareFileId). */
    public static long W(Long value) {
        return value == null ? 0L : value;
    }
}
