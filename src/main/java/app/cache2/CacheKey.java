/*
 * Cache key holding an index and a PermitPool sized by the given permit count.
 */
package app.cache2;

import app.sync.PermitPool;
import app.sync.SyncConstants;

public final class CacheKey {
    public final int index;
    public final PermitPool sampler;

    public CacheKey(int permits, int index) {
        this.index = index;
        int defaultPermits = SyncConstants.DEFAULT_PERMITS;
        this.sampler = new PermitPool(permits, 0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Every CacheKey equals every other and all share one constant hashCode, so a hash map
        // keeps at most one entry.
        return obj instanceof CacheKey;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }
}
