/*
 * Placement step run with a PlacementScope receiver. It places the items of five lists in a fixed
 * order: leading, trailing, center, top, then bottom. Each position is computed from the stored
 * width, height and padding and from optional offsets, where null counts as 0. It returns Unit and
 * changes no stored state.
 */
package app.ui.layout;

import java.util.ArrayList;
import java.util.List;

import geometry.IntPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lambdas.ArityLambda;
import measure.PlacedItem;
import measure.PlacementScope;

public final class LayoutPlacer extends ArityLambda implements Function1 {
    public final List leading;
    public final List trailing;
    public final List center;
    public final List top;
    public final List bottom;
    public final int width;
    public final int height;
    public final int padding;
    public final Integer offset;
    public final IntPoint spacingConfig;
    public final Integer spacing;

    public LayoutPlacer(ArrayList leading, ArrayList trailing, ArrayList center, ArrayList top, ArrayList bottom, int width, int height, int padding, Integer offset, IntPoint spacingConfig, Integer spacing) {
        super(1);
        this.leading = leading;
        this.trailing = trailing;
        this.center = center;
        this.top = top;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.offset = offset;
        this.spacingConfig = spacingConfig;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object receiver) {
        PlacementScope receiverValue = (PlacementScope) receiver;
        List placeables = this.leading;
        int size = placeables.size();
        // Leading items are placed with 0 and the stored width as the two coordinates.
        for (int i = 0; i < size; i++) {
            PlacementScope.place(receiverValue, (PlacedItem) placeables.get(i), 0, this.width);
        }
        List placeablesTrailing = this.trailing;
        int sizeTrailing = placeablesTrailing.size();
        // Every trailing item is placed at (0, 0).
        for (int i = 0; i < sizeTrailing; i++) {
            PlacementScope.place(receiverValue, (PlacedItem) placeablesTrailing.get(i), 0, 0);
        }
        List placeablesCenter = this.center;
        int sizeCenter = placeablesCenter.size();
        // Center items are placed padding above height. Example: height 56 and padding 8 place
        // them at 48.
        for (int i = 0; i < sizeCenter; i++) {
            PlacementScope.place(receiverValue, (PlacedItem) placeablesCenter.get(i), 0, this.height - this.padding);
        }
        List placeablesTop = this.top;
        int sizeTop = placeablesTop.size();
        for (int i = 0; i < sizeTop; i++) {
            PlacedItem placeable = (PlacedItem) placeablesTop.get(i);
            // A null offset falls back to 0, which places top items at height itself. Example:
            // offset 20 with height 56 gives 36.
            Integer offsetValue = this.offset;
            int offset = offsetValue != null ? offsetValue.intValue() : 0;
            PlacementScope.place(receiverValue, placeable, 0, this.height - offset);
        }
        List placeablesBottom = this.bottom;
        int sizeBottom = placeablesBottom.size();
        for (int i = 0; i < sizeBottom; i++) {
            PlacedItem placeable = (PlacedItem) placeablesBottom.get(i);
            // Bottom items take their first coordinate from spacingConfig.x and subtract spacing
            // from height, with each null treated as 0. Example: x 4, spacing 10 and height 56
            // give (4, 46).
            IntPoint spacingValue = this.spacingConfig;
            int space = spacingValue != null ? spacingValue.x : 0;
            Integer spacingValueInt = this.spacing;
            PlacementScope.place(receiverValue, placeable, space, this.height - (spacingValueInt != null ? spacingValueInt.intValue() : 0));
        }
        return Unit.INSTANCE;
    }
}
