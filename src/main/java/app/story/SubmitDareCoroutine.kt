/*
 * Emits a navigation action that opens the dare detail route for the dare file given at
 * construction.
 */
package app.story

import app.main.MainRoute
import app.navigation.navigateTo
import app.ui.color.NavigateMode
import app.ui.color.NavigateWithIdAction
import app.util.toRouteId
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import kotlinx.coroutines.CoroutineScope

class SubmitDareCoroutine(
    private val viewModel: SuccessStoryViewModel,
    private val dareFile: DareFile
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The route id combines the file id and product id through toRouteId; mode 1 is passed as
        // is.
        viewModel.navigateTo.emit(
            NavigateWithIdAction(
                route = MainRoute.DARE_DETAIL,
                id = dareFile.id.toRouteId(dareFile.productId),
                mode = NavigateMode(1)
            )
        )
    }
}
