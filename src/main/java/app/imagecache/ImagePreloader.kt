/*
 * Records files in an insertion-ordered map keyed by id and product id, optionally enqueues their
 * image fetches for search results, and returns the given list unchanged.
 */
package app.imagecache

import com.torvitor.android.data.source.newtwork.response.DareFile
import java.util.LinkedHashMap
import coil.request.ImageRequest

class ImagePreloader(val imageCache: ImageCache) {
  val files = LinkedHashMap<String, DareFile>()
  val pendingFiles = mutableListOf<DareFile>()
  suspend fun preload(files: List<DareFile>, forSearch: Boolean = false, newSearch: Boolean = false): List<DareFile> {
    if (newSearch) {
      this@ImagePreloader.files.clear()
    }
    files.forEach { file ->
      val key = "${file.id}_${file.productId}"
      // Removing first moves a repeated key to the end of the order, because a plain put keeps the
      // key's old position.
      this@ImagePreloader.files.remove(key)
      this@ImagePreloader.files[key] = file
      if (forSearch) {
        val request: ImageRequest = ImageRequest.Builder(imageCache.context).data(file.imageUrl).build()
        imageCache.diskCache.enqueue(request)
      }
    }
    return files
  }

}
