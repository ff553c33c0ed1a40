/*
 * Like BitmapCache, except each put also passes the entry's size in bytes alongside the bitmap and
 * extras.
 */
package app.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

public interface SizedBitmapCache {
    CachedValue get(MemoryCache$Key key);

    void put(MemoryCache$Key key, Bitmap bitmap, Map extras, int sizeBytes);

    void trimMemory(int level);
}
