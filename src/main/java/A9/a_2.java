/*
 * Two unrelated static helpers: one resolves the Application from any Context through Hilt, the
 * other links a ConstraintLayout vertical anchor with a masked default margin.
 */
package A9;

import android.app.Application;
import android.content.Context;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.VerticalAnchorable;

/** The Application behind a context (Hilt's Contexts.getApplication, invented name). */
public final class a_2 {
    private a_2() {
    }

    public static Application z(Context context) {
        return dagger.hilt.android.internal.Contexts.getApplication(context);
    }

    /** VerticalAnchorable.linkTo(anchor, margin); defaults bit 1 leaves the margin at 0 */
    public static void c0(VerticalAnchorable anchorable, ConstraintLayoutBaseScope.VerticalAnchor anchor, float margin, int defaults) {
        // Bit 1 (value 2) forces a zero margin: defaults 2 with margin 8 links with 0, while
        // defaults 0 keeps 8.
        uishims.ConstraintShims.linkTo(anchorable, anchor, (defaults & 2) != 0 ? 0f : margin);
    }
}
