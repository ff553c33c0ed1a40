package app.mediaplayer

import app.base.uiEvents
import app.events.NavigateEvent
import app.events.NavigateOptions
import app.main.MainRoute
import app.ui.navigation.rootBackStack
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel

/**
 * Emite el evento de navegación a la ruta de autenticación.
 */
internal suspend fun reportLoad(vm: AudioPlayerViewModel) {
    // The event targets the AUTH route on the root back stack with NavigateOptions(1).
    vm.uiEvents.emit(
        NavigateEvent(
            MainRoute.AUTH,
            rootBackStack(),
            NavigateOptions(1)
        )
    )
}
