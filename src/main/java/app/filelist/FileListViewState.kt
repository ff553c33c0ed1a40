/*
 * Immutable snapshot of the file list screen, changed by copy; product is nullable and filled in
 * by a successful load.
 */
package app.filelist

import app.ui.color.PlayingData as PriceInfoFactory
import app.ui.color.ScreenState
import com.torvitor.android.data.source.newtwork.response.Product

data class FileListViewState(
  val screenState: ScreenState,
  val product: Product?,
  val playingData: PriceInfoFactory,
  val categoryId: Int,
  val productId: Int,
  val categoryName: String,
)
