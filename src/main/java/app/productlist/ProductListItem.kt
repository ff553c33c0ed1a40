/*
 * Draws one product card by building the list's item content and invoking it at the item's
 * position in items.
 */
package app.productlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.torvitor.android.ui.screen.productlist.ProductListViewModel

/** A product of the list as its card: the list's item content [ProductItemContent] at the product's place. */
@Composable
fun LazyItemScope.ProductListItem(
    item: Any?,
    viewState: State<ProductListViewState>,
    items: List<Any?>,
    cardWidth: Float,
    viewModel: ProductListViewModel,
) {
    // indexOf searches linearly and gives -1 for a missing item. With duplicate items it returns
    // the first match.
    ProductItemContent(items, viewState, items, cardWidth, viewModel).invoke(this, items.indexOf(item), currentComposer, 0)
}
