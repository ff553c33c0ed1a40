package app.jalrevik

import app.brinonex.detail.DareDetailState
import app.playback.MediaController
import app.playback.PlaybackInfo
import app.playback.PlayerIdle
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// The flow file's delete under the names its decompiled job uses.
/** The screen's state. */
internal val JalreVikViewModel._uiState: MutableStateFlow<DareDetailState> get() = uiStateFlow

/** What the player has now. */
internal fun MediaController.currentState(): PlaybackInfo = currentInfo()

/** Whether the player has a file loaded. */
internal val PlaybackInfo.isLoaded: Boolean get() = id != -1L && status !is PlayerIdle

/** Stops the player. */
internal fun MediaController.stop() = stopPlayback()
