package app.imagecache

import android.content.Context
import coil.ImageLoader
import coil.request.ImageRequest

class ImageCache(val context: Context) {
  /**
   * Built once per ImageCache and shared by every preload request.
   */
  val diskCache = ImageLoader.Builder(context).build()

  /** Fetches the image at [url] into the loader's caches. */
  fun cacheImage(url: String) {
    diskCache.enqueue(ImageRequest.Builder(context).data(url).build())
  }
}
