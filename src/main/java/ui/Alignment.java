/*
 * Holds the Compose top-start alignment as a static constant, wrapped in an AlignmentValue.
 */
package ui;

/** Alignment.Companion under the decompiled code's invented name. */
public final class Alignment {
    /** Alignment.TopStart */
    public static final AlignmentValue TOP_START = new AlignmentValue(androidx.compose.ui.Alignment.Companion.getTopStart());

    private Alignment() {
    }
}
