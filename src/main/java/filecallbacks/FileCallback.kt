package filecallbacks

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.productlist.ProductListViewModel

/** A product card's play button: plays the product's [file] (kind 1); a product without one has nothing to play. */
class FileCallback(
    private val product: Product,
    private val viewModel: ProductListViewModel,
    private val file: DareFile?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        file?.let(viewModel::playFile)
    }
}
