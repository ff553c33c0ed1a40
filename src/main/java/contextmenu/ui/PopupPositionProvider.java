/*
 * Places a popup by adding a fixed packed offset to the anchor's top-left corner, then letting
 * OffsetMath fit each axis into the window. The fitted x and y are packed back into one long.
 */
package contextmenu.ui;

import offsets.OffsetMath;

import packing.IntPairs;

import popup.PositionCalculator;

import units.Direction;
import units.IntBounds;

public final class PopupPositionProvider implements PositionCalculator {
    /**
     * Packs x in the high 32 bits and y in the low 32, relative to the anchor's left and top.
     */
    public final long offset;

    public PopupPositionProvider(long offset) {
        this.offset = offset;
    }

    @Override
    public final long calculatePosition(IntBounds anchorBounds, long windowSize, Direction layoutDirection, long popupContentSize) {
        // For example, anchor left 100 plus offset x 20 gives 120 before fitting.
        int anchorCenterX = anchorBounds.left + (int) (offset >> 32);
        int popupWidth = (int) (popupContentSize >> 32);
        int windowWidth = (int) (windowSize >> 32);
        boolean isLtr = layoutDirection == Direction.Ltr;
        int x = OffsetMath.computeOffset(anchorCenterX, popupWidth, windowWidth, isLtr);

        int anchorCenterY = anchorBounds.top + (int)(offset & 0xFFFFFFFFL);
        int popupHeight = (int)(popupContentSize & 0xFFFFFFFFL);
        int windowHeight = (int)(windowSize & 0xFFFFFFFFL);
        // The vertical call always passes true, so layout direction affects only x.
        int y = OffsetMath.computeOffset(anchorCenterY, popupHeight, windowHeight, true);

        return IntPairs.pack(x, y);
    }
}
