/*
 * Holds one shared static Paint built with flags value 3.
 */
package app.cache2;

import android.graphics.Paint;

public abstract class PaintHolder {
    public static final Paint DEFAULT_PAINT = new Paint(3);
}
