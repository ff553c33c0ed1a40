/*
 * Acts as a click callback that, each time it is invoked, calls the view model's loadProducts with
 * the held product's id.
 */
package modelcallbacks

import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.productlist.ProductListViewModel

/** A product card's tap: opens the product's page of files (kind 9). */
class ModelCallback(
    private val viewModel: ProductListViewModel,
    private val kind: Int,
    private val product: Product,
) : () -> Unit {
    override fun invoke() = viewModel.loadProducts(product.id)
}
