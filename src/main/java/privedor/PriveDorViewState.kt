/*
 * Screen state holding the loaded product, which is null until it is known, along with the
 * playing-file data and the pager's starting page.
 */
package privedor

import app.ui.color.PlayingData as PriceInfoFactory
import app.ui.color.ScreenState
import com.torvitor.android.data.source.newtwork.response.Product

data class PriveDorViewState(
    val screenState: ScreenState,
    val product: Product?,
    val playingData: PriceInfoFactory,
    val pagerInitPage: Int
)
