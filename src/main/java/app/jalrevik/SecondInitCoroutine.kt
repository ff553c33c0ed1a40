/*
 * Sends a navigation event to MainRoute.ADD_TO_PLAYLIST, with arguments built from the view
 * model's current file; when getFile() returns null, nothing is sent.
 */
package app.jalrevik

import arguments.DefaultArguments
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import coroutine.LaunchScope
import event.NavOptionsBlock
import event.NavigateWithPayload
import lifecycle.viewModelScope
import app.main.MainRoute

suspend fun LaunchScope.secondInitCoroutine(viewModel: JalreVikViewModel) {
    viewModel.viewModelScope.send(
        NavigateWithPayload(MainRoute.ADD_TO_PLAYLIST, DefaultArguments.create(viewModel.getFile() ?: return), NavOptionsBlock(1))
    )
}
