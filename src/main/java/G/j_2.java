/*
 * Static Arrangement constants for Java layout calls: start, top, bottom, center and spaceEvenly.
 */
package G;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement's constants under the decompiled code's invented names. */
public final class j_2 {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical d = Arrangement.INSTANCE.getBottom();
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();
    /**
     * SpaceEvenly puts equal gaps before, between and after children, so three children with 40px
     * free get four 10px gaps.
     */
    public static final Arrangement.HorizontalOrVertical f = Arrangement.INSTANCE.getSpaceEvenly();

    private j_2() {
    }
}
