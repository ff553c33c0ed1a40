/*
 * Emits a ColorEvent pairing SideRoute.PROFILE with ColorDefault(0) into the view model's
 * mutableState.
 */
package app.main

import app.home.NavigationAction as ColorDefault
import app.ui.color.ColorEvent
import app.viewmodel.mutableState
import com.torvitor.android.ui.MainViewModel

internal suspend fun emitDefaultEvent(viewModel: MainViewModel) {
    viewModel.mutableState.emit(ColorEvent(SideRoute.PROFILE, ColorDefault(0)))
}
