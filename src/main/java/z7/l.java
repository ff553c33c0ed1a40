/*
 * Collects three small composable helpers: one returns the placeholder image painter, one returns
 * the call-to-action gradient brush, and one draws a label row. None of them opens its own restart
 * group, so each runs inside its caller's group.
 */
package z7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.torvitor.android.R;

import kotlin.jvm.functions.Function2;

/** The image placeholder, the action gradient and a button's label row under the decompiled code's invented name. */
public final class l {
    private l() {
    }

    /** The painter shown while an image loads (or when it can't). */
    public static Painter G(Composer composer) {
        // Loads the drawable by resource ID during composition, which is why the composer has to
        // be passed in.
        return PainterResources_androidKt.painterResource(R.drawable.image_placeholder_card, composer, 0);
    }

    /** The gradient of the app's call-to-action (app.util7.l.m0's). */
    public static androidx.compose.ui.graphics.Brush m0(Composer composer) {
        // The brush comes from HubShims.actionGradient, so this helper and that shim always give
        // the same gradient.
        return uishims.HubShims.actionGradient(composer, 0);
    }

    /** A button's label row: [content] between [leading] and [trailing] */
    public static void h(ComposableLambda content, Function2 leading, Function2 trailing, Composer composer, int changed) {
        // Null slots become the shared empty slot first, so slotButton never receives null for
        // leading or trailing.
        buttons.ButtonComposables.slotButton(content, w7.ButtonComposables.orNone(leading), w7.ButtonComposables.orNone(trailing),
                composer, 0);
    }
}
