/*
 * Compose's alignment constants, held as static fields read once at class load; e and w both hold
 * Center.
 */
package h0;

import androidx.compose.ui.Alignment;

/** Alignment.Companion's constants under the decompiled code's invented names. */
public final class b_2 {
    public static final Alignment d = Alignment.Companion.getTopStart();
    public static final Alignment e = Alignment.Companion.getCenter();
    public static final Alignment i = Alignment.Companion.getTopEnd();
    /**
     * Start and end follow layout direction: start is the left edge in left-to-right layouts and
     * the right edge in right-to-left ones.
     */
    public static final Alignment v = Alignment.Companion.getCenterStart();
    public static final Alignment w = Alignment.Companion.getCenter();
    public static final Alignment N = Alignment.Companion.getCenterEnd();
    /**
     * R and S are vertical-only alignments, the kind a Row's children take; U and V are
     * horizontal-only, the kind a Column's children take.
     */
    public static final Alignment.Vertical R = Alignment.Companion.getTop();
    public static final Alignment.Vertical S = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal U = Alignment.Companion.getStart();
    public static final Alignment.Horizontal V = Alignment.Companion.getCenterHorizontally();

    private b_2() {
    }
}
