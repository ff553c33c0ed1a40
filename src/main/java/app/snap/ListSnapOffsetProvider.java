/*
 * Snap offset calculator for a pager. computeSnapOffset scans the visible pages for the closest
 * page offset at or below zero and at or above zero. It then adjusts those bounds at the ends of
 * the scroll range and lets offsetFn pick the final offset. computeFlingOffset turns a fling
 * distance into a whole number of pages, limited by the snap distance and the page count.
 */
package app.snap;

import app.content.Orientation;
import app.functions.TriFunction;
import app.pager.DefaultPagerState;
import app.pager.PageInfo;
import app.pager.PagerLayoutInfo;
import app.pager.PagerState;
import app.pager.SnapDistance;
import app.pager.SnapFunction;
import app.sideeffects.SideEffectFunctionsKt;

import java.util.List;

import kotlin.ranges.RangesKt;

public final class ListSnapOffsetProvider implements SnapOffsetCalculator {

  public final PagerState layoutInfo;
  public final TriFunction offsetFn;
  public final SnapDistance decay;

  public ListSnapOffsetProvider(DefaultPagerState pagerState, SnapFunction snapFunction, SnapDistance snapDistance) {
    this.layoutInfo = pagerState;
    this.offsetFn = snapFunction;
    this.decay = snapDistance;
  }

  @Override
  public float computeSnapOffset(float f) {
    PagerState pagerState = this.layoutInfo;
    SnapStart anchor = pagerState.getLayoutInfo().snapPosition;
    // value becomes the largest page offset at or below 0 and value2 the smallest at or above 0.
    // For example, offsets -120, 30 and 180 give -120 and 30.
    float value = Float.NEGATIVE_INFINITY;
    float value2 = Float.POSITIVE_INFINITY;
    for (PageInfo pageInfo : (List<PageInfo>) pagerState.getLayoutInfo().visiblePages) {
      PagerLayoutInfo info = pagerState.getLayoutInfo();
      Orientation orientation = info.orientation;
      Orientation vertical = Orientation.Vertical;
      info.getViewportSize();
      int m = pagerState.getLayoutInfo().beforePadding;
      int m2 = pagerState.getLayoutInfo().afterPadding;
      int current = pagerState.getLayoutInfo().mainAxisSize;
      int packedLeft = pageInfo.offset;
      pagerState.getPageCount();
      anchor.getClass();
      float f2 = packedLeft - 0;
      if (f2 <= 0.0f && f2 > value) {
        value = f2;
      }
      if (f2 >= 0.0f && f2 < value2) {
        value2 = f2;
      }
    }
    // If only one side has a page, both bounds take that page's offset. With no visible pages,
    // both end as positive infinity.
    if (value == Float.NEGATIVE_INFINITY) {
      value = value2;
    }
    if (value2 == Float.POSITIVE_INFINITY) {
      value2 = value;
    }
    DefaultPagerState defaultState = (DefaultPagerState) pagerState;
    // The pager counts as settled only when its offset fraction is exactly 0.
    boolean settled = SideEffectFunctionsKt.offsetFraction(defaultState) == 0.0f;
    // At the forward end, a pager still moving forward snaps to 0. Otherwise only the forward
    // bound is zeroed.
    if (!pagerState.canScrollForward()) {
      if (!settled && SideEffectFunctionsKt.isScrollingForward(defaultState)) {
        value2 = 0.0f;
        value = 0.0f;
      } else {
        value2 = 0.0f;
      }
    }
    // The backward end mirrors this: moving backward while unsettled zeroes both bounds, otherwise
    // only the lower one.
    if (!pagerState.canScrollBackward()) {
      if (!settled && !SideEffectFunctionsKt.isScrollingForward(defaultState)) {
        value2 = 0.0f;
        value = 0.0f;
      } else {
        value = 0.0f;
      }
    }
    float lowerBound = value;
    float upperBound = value2;
    float snapOffset = ((Number) this.offsetFn.apply(Float.valueOf(f), Float.valueOf(lowerBound), Float.valueOf(upperBound))).floatValue();
    // offsetFn must answer one of the two bounds or 0; any other value is rejected.
    if (snapOffset != lowerBound && snapOffset != upperBound && snapOffset != 0.0f) {
      throw new IllegalStateException(("Final Snapping Offset Should Be one of " + lowerBound + ", " + upperBound + " or 0.0").toString());
    }
    // An infinite pick, left when no page was visible, becomes 0, so no snap happens.
    if (snapOffset == Float.POSITIVE_INFINITY || snapOffset == Float.NEGATIVE_INFINITY) {
      return 0.0f;
    }
    return snapOffset;
  }

  @Override
  public float computeFlingOffset(float f, float f2) {
    int viewportStartOffset;
    PagerState pagerState = this.layoutInfo;
    // One page step includes the spacing. A zero step returns 0 before the division below.
    int totalSize = pagerState.getPageSize() + ((PagerLayoutInfo) pagerState.layoutInfoState.getValue()).pageSpacing;
    if (totalSize == 0) {
      return 0.0f;
    }
    // When f is negative, counting starts from the page after the first visible one.
    if (f < 0.0f) {
      viewportStartOffset = pagerState.firstVisiblePage + 1;
    } else {
      viewportStartOffset = pagerState.firstVisiblePage;
    }
    // f2 / totalSize is truncated toward zero, so partial pages do not count. The result stays
    // between 0 and the page count.
    int targetPage = RangesKt.coerceIn((int) (f2 / totalSize) + viewportStartOffset, 0, pagerState.getPageCount());
    int i = pagerState.getPageSize() + ((PagerLayoutInfo) pagerState.layoutInfoState.getValue()).pageSpacing;
    SnapDistance snapDistance = this.decay;
    long j = snapDistance.pages;
    // The target is kept within snapDistance.pages of the start page. The long bounds are limited
    // to 0 and Integer.MAX_VALUE before the int casts.
    int boundedPage = RangesKt.coerceIn(RangesKt.coerceIn(targetPage, (int) RangesKt.coerceAtLeast(viewportStartOffset - j, 0L), (int) RangesKt.coerceAtMost(viewportStartOffset + j, 2147483647L)), 0, pagerState.getPageCount());
    // One page is taken off and the result is floored at 0. For example, step 100, first visible
    // page 2, f 500, f2 350 and pages 3 give a start of 2, a target of 5, a distance of 300 - 100
    // = 200, and a return of 200.
    int distance = Math.abs((boundedPage - viewportStartOffset) * totalSize) - totalSize;
    if (distance < 0) {
      distance = 0;
    }
    // Zero is returned as is; otherwise the result takes the sign of f.
    return distance == 0 ? distance : Math.signum(f) * distance;
  }
}
