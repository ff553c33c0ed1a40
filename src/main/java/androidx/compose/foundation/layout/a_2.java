/*
 * Builds padding, PaddingValues and aspect-ratio modifiers, mostly through ValueShims. Every
 * defaults mask works the same way: a set bit turns the matching argument into 0 before it is
 * passed, with bit 0 for the first value, bit 1 for the second, and so on. The Dp overload of k
 * only unwraps its value and calls the float k.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import uishims.ValueShims;

/** PaddingKt and AspectRatioKt under the decompiled code's invented name; defaults marks values left at 0. */
public final class a_2 {
    private a_2() {
    }

    /** padding(start, top, end, bottom) */
    public static Modifier m(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ValueShims.padding(modifier, (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }

    /** padding(all) */
    public static Modifier i(Modifier modifier, float all) {
        return ValueShims.padding(modifier, all);
    }

    /** padding(horizontal, vertical) */
    public static Modifier j(Modifier modifier, float horizontal, float vertical) {
        return ValueShims.padding(modifier, horizontal, vertical);
    }

    /** padding(horizontal, vertical) with defaults, the horizontal padding a Dp */
    public static Modifier k(Modifier modifier, androidx.compose.ui.unit.Dp horizontal, float vertical, int defaults) {
        return k(modifier, horizontal.getValue(), vertical, defaults);
    }

    /** padding(horizontal, vertical) with defaults */
    public static Modifier k(Modifier modifier, float horizontal, float vertical, int defaults) {
        // Bit 0 zeroes horizontal and bit 1 zeroes vertical. For example, horizontal 8, vertical 4
        // and defaults 2 give horizontal 8 and vertical 0.
        return ValueShims.padding(modifier, (defaults & 1) != 0 ? 0f : horizontal, (defaults & 2) != 0 ? 0f : vertical);
    }

    /** padding(paddingValues) */
    public static Modifier h(Modifier modifier, PaddingValues paddingValues) {
        return PaddingKt.padding(modifier, paddingValues);
    }

    /** PaddingValues(horizontal, vertical) */
    public static PaddingValues a(float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0f : horizontal;
        float v = (defaults & 2) != 0 ? 0f : vertical;
        // The horizontal value fills start and end, and the vertical value fills top and bottom.
        // Horizontal 8, vertical 4 and defaults 1 give PaddingValues(0, 4, 0, 4).
        return ValueShims.paddingValues(h, v, h, v);
    }

    /** PaddingValues(start, top, end, bottom) */
    public static PaddingValues b(float start, float top, float end, float bottom, int defaults) {
        return ValueShims.paddingValues((defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }

    /** aspectRatio(ratio) */
    public static Modifier c(Modifier modifier, float ratio) {
        // Passing false keeps the library default, which tries the width constraints before the
        // height constraints.
        return AspectRatioKt.aspectRatio(modifier, ratio, false);
    }

    /** padding(horizontal, vertical = 0) */
    public static Modifier j(Modifier modifier, float horizontal, int defaults) {
        // Vertical is always 0 here, whatever defaults holds.
        return ValueShims.padding(modifier, horizontal, 0f);
    }
}
