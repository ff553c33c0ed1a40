/*
 * Static helpers that pack two floats into one long, link a horizontal anchor with an optional
 * margin, build a Json from the default instance and open a link. Each hands straight on to the
 * library or app function.
 */
package T4;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.HorizontalAnchorable;

/** Geometry helpers under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** Offset(x, y) in its packed form */
    public static long f(float x, float y) {
        // The mask matters because y's raw bits sign-extend when widened. With y = -1f
        // (0xBF800000) the upper half would fill with ones and wipe x. f(1f, 2f) gives
        // 0x3F80000040000000.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** HorizontalAnchorable.linkTo(anchor, margin); defaults bit 1 leaves the margin at 0 */
    public static void z(HorizontalAnchorable anchorable, ConstraintLayoutBaseScope.HorizontalAnchor anchor, float margin, int defaults) {
        // defaults 2 or 3 links with margin 0 whatever margin holds, while 0 or 1 keeps margin.
        uishims.ConstraintShims.linkTo(anchorable, anchor, (defaults & 2) != 0 ? 0f : margin);
    }

    /** Json { block }: a Json instance built from the defaults by [block] */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlinx.serialization.json.Json d(kotlin.jvm.functions.Function1 block) {
        return kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, block);
    }

    /** Opens the link in the browser (or whatever app handles it): app.ui.util.OpenLink's openLink. */
    public static void C(android.content.Context context, String url) {
        app.ui.util.OpenLinkKt.openLink(context, url);
    }
}
