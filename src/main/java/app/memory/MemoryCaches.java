/*
 * Groups two bitmap caches into one immutable pair: a plain one, and one whose puts carry a byte
 * size.
 */
package app.memory;

public final class MemoryCaches {

    public final BitmapCache bitmapCache;
    public final SizedBitmapCache sizedCache;

    public MemoryCaches(BitmapCache bitmapCache, SizedBitmapCache sizedCache) {
        this.bitmapCache = bitmapCache;
        this.sizedCache = sizedCache;
    }
}
