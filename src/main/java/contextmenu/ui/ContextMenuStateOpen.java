/*
 * Open status of a context menu, carrying the packed offset where the menu appears. Construction
 * rejects an unspecified offset. Equality, hashing and text all go through OffsetValue, so two
 * open statuses with equal offsets are interchangeable.
 */
package contextmenu.ui;

import geometry.OffsetValue;

import app.ui.util.ConstraintScopeExt;

public final class ContextMenuStateOpen extends ContextMenuStatus {
    public final long offset;

    public ContextMenuStateOpen(long offset) {
        this.offset = offset;

        // An open status requires a specified offset.
        if (!ConstraintScopeExt.isSpecified(this.offset)) {
            // Throwing here means no instance with an unspecified offset ever leaves the
            // constructor.
            throw new IllegalStateException(
                    "ContextMenuState.Status should never be open with an unspecified offset. "
                            + "Use ContextMenuState.Status.Closed instead.".toString()
            );
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ContextMenuStateOpen)) return false;

        long thisOffset = this.offset;
        long otherOffset = ((ContextMenuStateOpen) other).offset;
        // Only the offset is compared; any object that is not a ContextMenuStateOpen is unequal.
        return OffsetValue.areEqual(thisOffset, otherOffset);
    }

    @Override
    public final int hashCode() {
        return OffsetValue.hash(this.offset);
    }

    @Override
    public final String toString() {
        return "Open(offset=" + OffsetValue.describe(this.offset) + ")";
    }
}
