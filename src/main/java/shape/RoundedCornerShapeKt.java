/*
 * A single static method that passes an int size on to imageview.ImageCallsKt.roundedCorners and
 * returns the shape it gives; the class is never instantiated.
 */
package shape;

import androidx.compose.foundation.shape.RoundedCornerShape;

/** RoundedCornerShapeKt under the decompiled code's invented name. */
public final class RoundedCornerShapeKt {
    private RoundedCornerShapeKt() {
    }

    /** RoundedCornerShape(size.dp) */
    public static RoundedCornerShape create(int size) {
        return imageview.ImageCallsKt.roundedCorners(size);
    }
}
