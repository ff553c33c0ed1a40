/*
 * Loads a product into the view model's state. The screen state is set to secondary while the
 * repository call runs, then back to primary. Only a success also stores the product, so a failure
 * keeps the earlier product. runCatching turns a thrown exception into that failure path.
 */
package privedor

import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.privedor.PriveDorViewModel
import app.ui.color.ColorStateVariant
import kotlinx.coroutines.flow.update

suspend fun loadProductCoroutine(
    model: PriveDorViewModel,
    productId: Int,
    fileType: Int
) {

    val categoryResult: Result<Product> =kotlin.runCatching {
        model.mutableState.update {
            it.copy(screenState = ColorStateVariant.secondary)
        }
        model.categoriesRepository.getProductById(fileType, productId)
    }

    when {
        categoryResult.isSuccess -> {
            model.mutableState.update {
                it.copy(screenState = ColorStateVariant.primary, product = categoryResult.getOrThrow())
            }

        }

        categoryResult.isFailure -> {
            model.mutableState.update {
                it.copy(screenState = ColorStateVariant.primary)
            }
        }

    }
}
