/*
 * Fills a lazy list from untyped constructor arguments whose meaning depends on kind. Kind 0 adds
 * one ProductListItem per list element, each given the view state, whole list, dimension and view
 * model. Any other kind adds a fixed row of scroll items driven by a coroutine scope, list state
 * and position holder.
 */
package app.productlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.row.ScrollRowItem
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import kotlinx.coroutines.CoroutineScope

// Shared list content: kind 0 fills the product column, any other kind fills the scroll row.
class ProductListItemsLambda(
    val source: Any?,
    val state: Any?,
    val dimension: Float,
    val target: Any?,
    val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // Arguments must match the kind; a mismatched source, state or target type throws
                // ClassCastException at these casts.
                @Suppress("UNCHECKED_CAST")
                val list = source as List<Any?>
                @Suppress("UNCHECKED_CAST")
                val viewState = state as State<ProductListViewState>
                val viewModel = target as ProductListViewModel
                scope.items(list) { item ->
                    ProductListItem(item, viewState, list, dimension, viewModel)
                }
            }
            else -> {
                val coroutineScope = source as CoroutineScope
                val lazyListState = state as LazyListState
                @Suppress("UNCHECKED_CAST")
                val position = target as MutableState<Int>
                // The row always has exactly five entries, indexes 0 to 4, whatever the data.
                scope.items(5) { index ->
                    ScrollRowItem(index, coroutineScope, lazyListState, dimension, position)
                }
            }
        }
    }
}
