/*
 * Two overloads that Java picks by argument type. An int is taken as a percent of the shorter
 * side, and a float as a size in dp.
 */
package shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;

/** RoundedCornerShapeKt under the decompiled code's invented name. */
public final class RoundedCornerShapeKt {
    private RoundedCornerShapeKt() {
    }

    /** RoundedCornerShape(percent) */
    public static RoundedCornerShape roundedCornerShape(int percent) {
        // A value of 50 gives fully round ends, which makes a circle on a square.
        return androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(percent);
    }

    /** RoundedCornerShape(size.dp) */
    public static RoundedCornerShape roundedCornerShape(float size) {
        // 8f reaches roundedCorners as 8 dp, not as 8 percent.
        return imageview.ImageCallsKt.roundedCorners(size);
    }
}
