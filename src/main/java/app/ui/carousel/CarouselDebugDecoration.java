/*
 * A RecyclerView decoration that draws one line per entry in items along the carousel parent's
 * edge. The line is vertical when the layout manager's G0 reports true and horizontal otherwise.
 * Each draw reloads the stroke width from a dimension resource and recomputes the color per item.
 * Because items is created empty and unmodifiable, onDraw makes no drawLine calls with the list as
 * constructed.
 */
package app.ui.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import graphics.ColorMath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.DecorationBase;

public final class CarouselDebugDecoration extends DecorationBase {
    /**
     * A single Paint is reused for every line. onDraw overwrites its width and color on each call,
     * so the values set in the constructor hold only until the first draw.
     */
    public final Paint paint;
    public final List items;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        this.items = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // getDimension returns a pixel value already scaled for the screen density.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165514));
        for (CarouselItem carouselItem : (List<CarouselItem>) this.items) {
            carouselItem.getClass();
            ThreadLocal colorCache = ColorMath.tempArray;
            // Blend magenta towards blue; the blend fraction is always 0.
            float remaining = 1.0f - 0.0f;
            // With remaining at 1, each channel equals the start color's channel times 1 plus the
            // blue color's channel times 0, so the paint gets the start color unchanged.
            float alpha = Color.alpha(-65281) * remaining;
            float blendedAlpha = Color.alpha(-16776961) * 0.0f + alpha;
            float red = Color.red(-65281) * remaining;
            float blendedRed = Color.red(-16776961) * 0.0f + red;
            float green = Color.green(-65281) * remaining;
            float blendedGreen = Color.green(-16776961) * 0.0f + green;
            float blue = Color.blue(-65281) * remaining;
            paint.setColor(Color.argb((int) blendedAlpha, (int) blendedRed, (int) blendedGreen, (int) (Color.blue(-16776961) * 0.0f + blue)));
            // Every getLayoutManager call is cast to CarouselLayoutManager, so a RecyclerView with
            // any other layout manager throws ClassCastException here.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).G0()) {
                float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getParentTop();
                float bottom = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getParentBottom();
                carouselItem.getClass();
                // The vertical line sits at x 0 and runs between the top and bottom edges reported
                // by the helper in q.
                canvas.drawLine(0.0f, top, 0.0f, bottom, paint);
            } else {
                float left = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getParentLeft();
                float right = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getParentRight();
                carouselItem.getClass();
                // The horizontal line sits at y 0 and runs between the left and right edges
                // reported by q.
                canvas.drawLine(left, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
