/*
 * Static helpers for Java callers that pass an explicit Composer: a list item's corner shape, the
 * theme's primary colour as a packed long, and the action gradient and gradient button from
 * HubShims. Only R computes anything itself; the other helpers hand straight on to uishims.
 */
package app.util7;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uishims.ComposableShims;
import uishims.HubShims;

/** The app's list shapes, gradient and gradient button under the decompiled code's invented name. */
public final class l {
    /**
     * There are no instances; the class only holds static helpers.
     */
    private l() {
    }

    /**
     * The shape of item index of items, as a column of cards draws them: the first rounded at the
     * top, the last at the bottom (one item at both), the others square.
     */
    public static Shape R(List<?> items, int index, Composer composer) {
        boolean first = index == 0;
        // A single item is both first and last, so all four corners are rounded. In a list of
        // three, index 0 is rounded at the top, index 2 at the bottom and index 1 not at all.
        boolean last = index == items.size() - 1;
        float top = first ? 20f : 0f;
        float bottom = last ? 20f : 0f;
        // The Float overload takes its sizes in pixels, in the order top-start, top-end,
        // bottom-end, bottom-start.
        return RoundedCornerShapeKt.RoundedCornerShape(top, top, bottom, bottom);
    }

    /** The start colour of the app's gradient: the theme's primary, packed. */
    public static long P(Colors colors, Composer composer) {
        return ComposableShims.primaryColor(colors);
    }

    /** The gradient of the app's call-to-action button. */
    public static Brush m0(Composer composer) {
        return HubShims.actionGradient(composer, 0);
    }

    /** A button showing text on brush. */
    public static void n(String text, Modifier modifier, Brush brush, Function0<Unit> onClick, Composer composer, int changed) {
        HubShims.gradientButton(text, modifier, brush, onClick, composer, 0);
    }
}
