/*
 * Static shape factories for Java: a shared circle shape and two rounded-corner overloads of a.
 */
package M;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import uishims.ValueShims;

/** RoundedCornerShapeKt under the decompiled code's invented name. */
public final class e_2 {
    /** CircleShape */
    public static final RoundedCornerShape a = RoundedCornerShapeKt.getCircleShape();

    private e_2() {
    }

    /** RoundedCornerShape(percent) */
    public static RoundedCornerShape a(int percent) {
        // An int argument picks this percent overload and a float picks the size one, so a(8) and
        // a(8f) build different shapes; the field a is read without parentheses.
        return RoundedCornerShapeKt.RoundedCornerShape(percent);
    }

    /** RoundedCornerShape(size.dp) */
    public static RoundedCornerShape a(float size) {
        return ValueShims.roundedCornerShape(size);
    }
}
