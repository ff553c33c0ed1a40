package app.vallarel

import app.ui.color.DefaultColorState
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel

/** Emits [DefaultColorState] to the view model's UI events. */
suspend fun sendUiEvent(vm: VallaRelViewModel) {
    // Resets the screen color state to its default.
    vm.uiEvents.emit(DefaultColorState.INSTANCE)
}
