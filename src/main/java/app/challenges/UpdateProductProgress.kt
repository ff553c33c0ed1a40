package app.challenges

import app.ui.color.NavigateWithArgument as ToastMessage
import app.ui.color.NavigationOptions as ToastStyle
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel
import app.main.MainRoute

class UpdateProductProgress(
    private val viewModel: ChallengesViewModel,
    private val product: Product,
) {
    /**
     * The route's argument is "id/categoryId", e.g. product 12 of category 5 gives "12/5", sent with
     * the route and toast style 1.
     */
    suspend operator fun invoke() {
        viewModel.effects.emit(ToastMessage(MainRoute.CHALLENGES_FILE_LIST, "${product.id}/${product.categoryId}", ToastStyle(1)))
    }
}
