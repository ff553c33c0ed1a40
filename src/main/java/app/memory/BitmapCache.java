/*
 * Contract for a memory cache that stores bitmaps with extra data under Coil cache keys and can be
 * trimmed by level.
 */
package app.memory;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

public interface BitmapCache {
    CachedValue get(MemoryCache$Key key);

    void put(MemoryCache$Key key, Bitmap bitmap, Map extras);

    void trimMemory(int level);
}
