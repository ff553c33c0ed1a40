/*
 * Item decoration that sets only the bottom offset, to 18, leaving the other sides as given.
 */
package video.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import b4.ListItemDecoration;

public final class SpacingItemDecoration extends ListItemDecoration {
    @Override
    public final void getItemOffsets(@NonNull Rect rect, @NonNull View view) {
        rect.bottom = 18;
    }
}
