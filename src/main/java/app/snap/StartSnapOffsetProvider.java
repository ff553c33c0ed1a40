/*
 * Snap offset calculator for a lazy list with drag-and-drop state. computeSnapOffset finds the
 * nearest visible item offset behind and ahead of zero, then picks one by fling direction and
 * speed. computeFlingOffset shortens a fling distance by the average visible item size.
 */
package app.snap;

import app.content.Orientation;
import app.dialog.ConfirmDialogKt;
import app.lazy.DragDropLazyState;
import app.lazy.LazyItemInfo;
import app.lazy.LazyLayoutState;
import app.measure.MeasuredLayout;
import app.units.Density;

import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;

public final class StartSnapOffsetProvider implements SnapOffsetCalculator {

  public final DragDropLazyState state;
  public final SnapStart anchor = SnapStart.INSTANCE;

  public StartSnapOffsetProvider(DragDropLazyState dragDropLazyState) {
    this.state = dragDropLazyState;
  }

  @Override
  public float computeSnapOffset(float f) {
    DragDropLazyState dragDropLazyState = this.state;
    // As in the pager provider, value ends as the largest item offset at or below 0 and value2 as
    // the smallest at or above 0.
    float value = Float.NEGATIVE_INFINITY;
    float value2 = Float.POSITIVE_INFINITY;
    for (LazyItemInfo lazyItemInfo : (List<LazyItemInfo>) dragDropLazyState.getLayoutInfo().visibleItems) {
      LazyLayoutState summary = dragDropLazyState.getLayoutInfo();
      Orientation orientation = summary.orientation;
      Orientation vertical = Orientation.Vertical;
      MeasuredLayout matrix = summary.measureResult;
      matrix.getWidth();
      matrix.getHeight();
      int viewportSize = dragDropLazyState.getLayoutInfo().viewportStartOffset;
      int m = dragDropLazyState.getLayoutInfo().viewportEndOffset;
      int packedLeft = lazyItemInfo.size;
      int current = lazyItemInfo.offset;
      int i = dragDropLazyState.getLayoutInfo().mainAxisSpacing;
      this.anchor.getClass();
      float f3 = current - 0;
      if (f3 <= 0.0f && f3 > value) {
        value = f3;
      }
      if (f3 >= 0.0f && f3 < value2) {
        value2 = f3;
      }
    }
    Density delta = ((LazyLayoutState) dragDropLazyState.layoutInfoState.getValue()).density;
    float absVelocity = Math.abs(f);
    float threshold = SnapAnimations.minFlingVelocity;
    // The minimum fling velocity is converted to pixels with the layout density before it is
    // compared with the speed.
    float thresholdPx = delta.toPx(threshold);
    int direction = absVelocity < thresholdPx ? 0 : f > 0.0f ? 1 : 2;
    // 0 picks the closer anchor, 1 the next one ahead, 2 the one behind
    if (ConfirmDialogKt.matches(direction, 0)) {
      // Ties go to the forward bound. For example, offsets -40 and 60 at low speed keep -40, since
      // 60 is farther.
      if (Math.abs(value2) <= Math.abs(value)) {
        value = value2;
      }
    } else if (!ConfirmDialogKt.matches(direction, 1)) {
      if (!ConfirmDialogKt.matches(direction, 2)) {
        value = 0.0f;
      }
    } else {
      value = value2;
    }
    // A side with no visible item stays infinite and maps to 0.
    return value != Float.POSITIVE_INFINITY && value != Float.NEGATIVE_INFINITY ? value : 0.0f;
  }

  @Override
  public float computeFlingOffset(float f, float f2) {
    float averageSize;
    float absVelocity = Math.abs(f2);
    LazyLayoutState summary = this.state.getLayoutInfo();
    List visibleItemsInfo = summary.visibleItems;
    // With no visible items nothing is subtracted, which also avoids dividing by zero.
    if (visibleItemsInfo.isEmpty()) {
      averageSize = 0.0f;
    } else {
      int size = visibleItemsInfo.size();
      Iterator it = visibleItemsInfo.iterator();
      int i = 0;
      while (it.hasNext()) {
        LazyItemInfo lazyItemInfo = (LazyItemInfo) it.next();
        i += lazyItemInfo.size;
      }
      // Integer division truncates the average. For example, sizes 100, 100 and 50 give 250 / 3 =
      // 83.
      averageSize = i / size;
    }
    // The distance shrinks by one average item and is floored at 0, then takes the sign of f2. For
    // example, f2 -300 with average 83 gives -217.
    float remaining = RangesKt.coerceAtLeast(absVelocity - averageSize, 0.0f);
    return Math.signum(f2) * remaining;
  }
}
