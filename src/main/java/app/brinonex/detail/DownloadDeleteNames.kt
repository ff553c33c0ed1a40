package app.brinonex.detail

import app.playback.MediaController
import app.playback.PlaybackInfo
import app.playerstate.Buffering
import app.playerstate.Playing
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// The dare detail's delete under the names its decompiled job uses.
/** The screen's state. */
internal val DareDetailViewModel.uiState: MutableStateFlow<DareDetailState> get() = mutableState

/** What the player has now. */
internal fun MediaController.currentState(): PlaybackInfo = currentInfo()

/** Whether the player plays (or loads) its file. */
internal val PlaybackInfo.isPlaying: Boolean get() = status is Playing || status is Buffering

/** Stops the player. */
internal fun MediaController.stop() = stopPlayback()
