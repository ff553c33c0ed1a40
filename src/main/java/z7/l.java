package z7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.torvitor.android.R;

/** The image placeholder under the decompiled code's invented name. */
public final class l {
    private l() {
    }

    /** The painter shown while an image loads (or when it can't). */
    public static Painter G(Composer composer) {
        return PainterResources_androidKt.painterResource(R.drawable.image_placeholder_card, composer, 0);
    }
}
