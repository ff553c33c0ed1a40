/*
 * Forwards size modifiers. Three shared fields hold fill-max width, height and size at fraction 1,
 * each built on the empty Modifier. The methods pass size, height, width and wrap-content calls to
 * ValueShims in dp.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import uishims.ValueShims;

/** SizeKt under the decompiled code's invented name. */
public final class c_2 {
    /** fillMaxWidth() */
    public static final Modifier a = SizeKt.fillMaxWidth(Modifier.Companion, 1f);
    /** fillMaxHeight() */
    public static final Modifier b = SizeKt.fillMaxHeight(Modifier.Companion, 1f);
    /** fillMaxSize() */
    public static final Modifier c = SizeKt.fillMaxSize(Modifier.Companion, 1f);

    private c_2() {
    }

    /** size(size.dp) */
    public static Modifier g(Modifier modifier, float size) {
        return ValueShims.size(modifier, size);
    }

    /** height(height.dp) */
    public static Modifier b(Modifier modifier, float height) {
        return ValueShims.height(modifier, height);
    }

    /** width(width.dp) */
    public static Modifier k(Modifier modifier, float width) {
        return ValueShims.width(modifier, width);
    }

    /** wrapContentHeight() */
    public static Modifier m(Modifier modifier) {
        return ValueShims.wrapContentHeight(modifier);
    }

    /** wrapContentSize(alignment); defaults bit 0 leaves the alignment at Center */
    public static Modifier n(Modifier modifier, Alignment alignment, int defaults) {
        // Only bit 0 is tested. Defaults 1 passes null in place of the alignment, while defaults 0
        // or 2 pass the given alignment through.
        return ValueShims.wrapContentSize(modifier, (defaults & 1) != 0 ? null : alignment);
    }
}
