package app.brinonex.detail

import app.playback.MediaController
import app.playback.ViewState
import kotlinx.coroutines.flow.StateFlow

/** The controller's status (idle, playing, ended...), as the dare details read it. */
internal val MediaController.playbackState: StateFlow<ViewState> get() = statusStateFlow
