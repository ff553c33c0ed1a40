/*
 * Emits into mutableState a ColorEvent with the request's route and a fixed NavigationAction(29);
 * other request fields are ignored.
 */
package app.main

import app.home.NavigationAction
import app.ui.color.ColorEvent
import app.ui.color.ColorRequest
import app.viewmodel.mutableState
import com.torvitor.android.ui.MainViewModel

internal suspend fun emitEvent(viewModel: MainViewModel, event: ColorRequest) {
    viewModel.mutableState.emit(ColorEvent(event.route, NavigationAction(29)))
}
