/*
 * Wraps one Compose Alignment in a public final field that the constructor sets once.
 */
package ui;

/** An Alignment under the decompiled code's invented name. */
public final class AlignmentValue {
    public final androidx.compose.ui.Alignment alignment;

    public AlignmentValue(androidx.compose.ui.Alignment alignment) {
        this.alignment = alignment;
    }
}
