// Stand-in for media3-cast (androidx.media3.cast), which needs Google Play services: what turns a
// media item into the cast device's queue item. The stand-in's cast player plays on no device, so
// nothing is converted.
package androidx.media3.cast;

/**
 * No methods, unlike media3's toMediaQueueItem and toMediaItem.
 */
public interface MediaItemConverter {
}
