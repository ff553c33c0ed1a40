/*
 * Sends a navigation event for SideRoute.SEARCH, with NavOptionsBlock(0), through the view model's
 * scope.
 */
package app.jalrevik

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import coroutine.LaunchScope
import event.NavOptionsBlock
import app.ui.color.Navigate as NavigateWithArgument
import lifecycle.viewModelScope
import app.main.SideRoute

suspend fun LaunchScope.initCoroutine(viewModel: JalreVikViewModel) {
    viewModel.viewModelScope.send(NavigateWithArgument(SideRoute.SEARCH, NavOptionsBlock(0)))
}
