package app.main

import app.ui.color.ColorDefault
import app.ui.color.ColorEvent
import com.torvitor.android.ui.MainViewModel

internal suspend fun emitDefaultEvent(viewModel: MainViewModel) {
    // Sends the default color event on the PROFILE route.
    viewModel.uiEvents.emit(ColorEvent(SideRoute.PROFILE, ColorDefault(0)))
}
