package app.imagecache

import android.content.Context
import app.ui.util2.ComposeHelpers

class ImageCache(val context: Context) {
  /**
   * Built once per ImageCache and shared by every preload request.
   */
  val diskCache = ComposeHelpers.createAppComponents(context)
}
