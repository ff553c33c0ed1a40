/*
 * Gives Java a static rounded(percent) that forwards to Compose's RoundedCornerShape(percent),
 * which rounds each corner by that percentage of the shape's smaller side, so 50 gives a fully
 * rounded end.
 */
package M;

import androidx.compose.foundation.shape.RoundedCornerShape;

/** RoundedCornerShapeKt under another of the decompiled code's names. */
public final class RoundedCornerShapeKt {
    private RoundedCornerShapeKt() {
    }

    /** RoundedCornerShape(percent) */
    public static RoundedCornerShape rounded(int percent) {
        return androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(percent);
    }
}
