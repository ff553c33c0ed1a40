/*
 * Reacts to RecyclerView scroll callbacks; target must be a VideoRecyclerView in mode 0 and a
 * NotificationShowResolver otherwise, or the casts throw. Autoplay runs only from
 * onScrollStateChanged, never from onScrolled, so the choice of item waits for the list to settle.
 * Scrollbar geometry is rebuilt on each onScrolled call from the resolver's stored sizes and the
 * view's live offsets.
 */
package video.feed;

import androidx.recyclerview.widget.RecyclerView;

import b4.NotificationShowResolver;
import b4.NumberUtils;

// Mode 0 drives the video feed autoplay; any other mode updates the scrollbar state of its target.
public final class FeedScrollListener extends NumberUtils {
    public final int mode;
    public final Object target;

    public FeedScrollListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private final void ignoreScroll(RecyclerView recyclerView, int dx, int dy) {}

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i10) {
        switch (mode) {
            case 0:
                // 0 is RecyclerView's idle state, so autoplay runs once per settled scroll rather
                // than on every frame.
                if (i10 == 0) {
                    ((VideoRecyclerView) target).autoPlayVisible();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (mode) {
            case 0:
                break;
            default:
                {
                    int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
                    int verticalOffset = recyclerView.computeVerticalScrollOffset();
                    NotificationShowResolver scroller = (NotificationShowResolver) this.target;
                    int verticalRange = scroller.recyclerView.computeVerticalScrollRange();
                    int height = scroller.recyclerViewHeight;
                    int minimumRange = scroller.scrollbarMinimumRange;
                    // A bar is needed only if the content exceeds the view and the view is at
                    // least scrollbarMinimumRange; e.g. range 4000, height 1000 and minimum 200
                    // give true.
                    scroller.needVerticalScrollbar = verticalRange - height > 0 && height >= minimumRange;
                    int horizontalRange = scroller.recyclerView.computeHorizontalScrollRange();
                    int width = scroller.recyclerViewWidth;
                    boolean needHorizontal;
                    if (horizontalRange - width > 0 && width >= minimumRange) {
                        needHorizontal = true;
                    } else {
                        needHorizontal = false;
                    }
                    scroller.needHorizontalScrollbar = needHorizontal;
                    boolean needVertical = scroller.needVerticalScrollbar;
                    // With neither bar needed, the state drops to 0 and the thumb fields keep
                    // their old values.
                    if (!needVertical && !needHorizontal) {
                        if (scroller.state != 0) {
                            scroller.setState(0);
                        }
                        break;
                    }
                    if (needVertical) {
                        float f = height;
                        // E.g. height 1000, offset 1000, range 4000: center (500 + 1000) * 1000 /
                        // 4000 = 375, thumb min(1000, 1000000 / 4000) = 250.
                        scroller.verticalThumbCenterY = (int) ((f / 2.0F + verticalOffset) * f / verticalRange);
                        scroller.verticalThumbHeight = Math.min(height, height * height / verticalRange);
                    }
                    if (scroller.needHorizontalScrollbar) {
                        float f = width;
                        scroller.horizontalThumbCenterX = (int) ((f / 2.0F + horizontalOffset) * f / horizontalRange);
                        scroller.horizontalThumbWidth = Math.min(width, width * width / horizontalRange);
                    }
                    int state = scroller.state;
                    // Only states 0 and 1 move to 1; any other state is left unchanged.
                    if (state != 0 && state != 1) {
                        break;
                    }
                    scroller.setState(1);
                    break;
                }
        }
    }
}
