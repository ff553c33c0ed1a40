/*
 * Immutable snapshot of the product list screen that its coroutines read and replace through copy.
 */
package app.productlist

import app.ui.color.PlayingData as PriceInfoFactory
import app.ui.color.ScreenState
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.DareFile

data class ProductListViewState(
    val screenState: ScreenState,
    val category: Category?,
    val playingData: PriceInfoFactory,
    val dareFile: DareFile?,
    val progress: Long
)
