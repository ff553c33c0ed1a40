/*
 * Gives each view model one event flow, created on first use and stored as a keyed closeable, so
 * later calls return the same flow. The audio player's overload returns that view model's own flow
 * instead; it is chosen at compile time when the argument's type is AudioPlayerViewModel.
 */
package app.events

import androidx.lifecycle.ViewModel
import app.ui.color.ConfigService
import kotlinx.coroutines.flow.MutableSharedFlow
import app.base.uiEvents
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel

private const val UI_EVENTS_KEY = "app.events.uiEvents"

/** Keeps a view model's event flow for as long as the view model lives. */
private class UiEventsHolder : AutoCloseable {
    /**
     * There is no replay and no buffer, so an event emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<ConfigService>()

    override fun close() = Unit
}

/** The one-time events [viewModel] sends its screen (close, navigate, show an error). */
fun uiEvents(viewModel: ViewModel): MutableSharedFlow<ConfigService> =
    (viewModel.getCloseable<UiEventsHolder>(UI_EVENTS_KEY)
        ?: UiEventsHolder().also { viewModel.addCloseable(UI_EVENTS_KEY, it) }).events

/** The audio player's events: the ones its screen collects (AudioPlayerViewModel.uiEvents). */
fun uiEvents(viewModel: AudioPlayerViewModel): MutableSharedFlow<ConfigService> = viewModel.uiEvents
