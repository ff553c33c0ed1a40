/*
 * Two names for the same call: rounded and roundedCorner both pass size to M.e_2.a, so equal sizes
 * give equal shapes from either one.
 */
package shapes;

import androidx.compose.foundation.shape.RoundedCornerShape;

/** RoundedCornerShape(size.dp) under the invented name of app/ui/support/UiUtils.kt (M.e_2.a). */
public final class Shapes {
    private Shapes() {
    }

    public static RoundedCornerShape rounded(float size) {
        return M.e_2.a(size);
    }

    /** RoundedCornerShape(size.dp) under the name of app/ui/CategoryComposables.kt */
    public static RoundedCornerShape roundedCorner(float size) {
        return M.e_2.a(size);
    }
}
