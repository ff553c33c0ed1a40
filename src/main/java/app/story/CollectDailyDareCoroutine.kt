/*
 * Emits one navigation action to the support side route on the view model's navigation channel
 * when invoked.
 */
package app.story

import app.main.SideRoute
import app.navigation.navigateTo
import app.ui.color.NavigateAction
import app.ui.color.NavigateMode
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import kotlinx.coroutines.CoroutineScope

class CollectDailyDareCoroutine(
    private val viewModel: SuccessStoryViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The action carries only a route and a mode, with no id, unlike the dare-detail
        // navigation.
        viewModel.navigateTo.emit(
            NavigateAction(
                route = SideRoute.SUPPORT,
                mode = NavigateMode(0)
            )
        )
    }
}
