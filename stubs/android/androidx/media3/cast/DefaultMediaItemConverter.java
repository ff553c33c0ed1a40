// Stand-in for media3-cast (androidx.media3.cast), which needs Google Play services: the default
// converter of media items for the cast device (see MediaItemConverter).
package androidx.media3.cast;

/**
 * Empty, unlike media3's, which converts items to cast queue items and back.
 */
public final class DefaultMediaItemConverter implements MediaItemConverter {
}
