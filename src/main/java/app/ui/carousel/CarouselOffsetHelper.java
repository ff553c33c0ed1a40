/*
 * Reports the carousel parent's edges for one of two orientations chosen by type. Type 0 measures
 * left and right inside the horizontal padding, with top at 0 and bottom at the full height. Any
 * other type measures top and bottom inside the vertical padding, with left at 0 and right at the
 * full width. Size and padding are read from the layout manager on every call, so the results
 * follow layout changes.
 */
package app.ui.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

import layout.DownloadIconState;

import recycler.LayoutManagerBase;

public final class CarouselOffsetHelper extends DownloadIconState {
    public final int type;
    public final CarouselLayoutManager layoutManager;

    public CarouselOffsetHelper(CarouselLayoutManager carouselLayoutManager, int type) {
        // Type 1 passes orientation 0, every other type orientation 1.
        super(type == 1 ? 0 : 1, 3);
        this.type = type;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getParentBottom() {
        switch (this.type) {
            case 0:
                // Example: a height of 800 with bottom padding 16 gives 800 for type 0 and 784 for
                // any other type.
                return this.layoutManager.height;
            default:
                LayoutManagerBase manager = this.layoutManager;
                return manager.height - manager.getPaddingBottom();
        }
    }

    @Override
    public final int getParentLeft() {
        switch (this.type) {
            case 0:
                LayoutManagerBase manager = this.layoutManager;
                return manager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int getParentRight() {
        switch (this.type) {
            case 0:
                LayoutManagerBase manager = this.layoutManager;
                return manager.width - manager.getPaddingRight();
            default:
                return this.layoutManager.width;
        }
    }

    @Override
    public final int getParentStart() {
        switch (this.type) {
            case 0:
                return 0;
            default:
                // For non-zero types, start is the width when H0 reports true and 0 otherwise; for
                // example, a width of 1080 gives 1080 or 0.
                return this.layoutManager.H0() ? this.layoutManager.width : 0;
        }
    }

    @Override
    public final int getParentTop() {
        switch (this.type) {
            case 0:
                return 0;
            default:
                return this.layoutManager.getPaddingTop();
        }
    }
}
