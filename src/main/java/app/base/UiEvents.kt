package app.base

import app.ui.color.ConfigService
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** The one-time events the audio player sends its screen: errors to show, where to go. */
val AudioPlayerViewModel.uiEvents: MutableSharedFlow<ConfigService>
    get() = screenEvents
