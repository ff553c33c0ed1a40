/*
 * Plays one video when the view model is created. It reads the media id, a Base64-encoded video
 * URI and two flags from the navigation arguments. It then resets the media controller and plays a
 * non-looping video Spot. The view state starts with no player and takes the rewind flag. Two
 * collectors launched in viewModelScope receive this view model, through which they can reach its
 * internal uiStateFlow and controller.
 */
package com.torvitor.android.ui.screen.video

import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.play_billing.B_2
import model.MediaType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.Spot
import app.playback.MediaController
import app.videoplayer.ViewState
import app.videoplayer.VideoPlayerFirstCollector
import app.videoplayer.VideoPlayerSecondCollector

internal class VideoPlayerViewModel(
    savedStateHandle: SavedStateHandle,
    private val mediaController: MediaController,
) : ViewModel() {

    private val id = B_2.W(savedStateHandle.get<Long>("mediaId"))
    private val base64VideoUri = savedStateHandle.get<String>("base64VideoUri")
    /**
     * The URI is decoded with the URL-safe and no-wrap flags, so it must have been encoded the
     * same way; if the argument is missing, the URL is empty.
     */
    private val videoUri = base64VideoUri?.let {
        String(Base64.decode(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP))
    } ?: ""
    /**
     * Missing flags default to rewindable and not stored locally.
     */
    private val isRewindable = savedStateHandle.get<Boolean>("isRewindable") ?: true
    private val isLocal = savedStateHandle.get<Boolean>("isLocal") ?: false

    /**
     * isRewindable starts as true, and init replaces it with the argument before the constructor
     * returns, so observers only ever see the argument's value.
     */
    internal val uiStateFlow =
        MutableStateFlow(ViewState(exoPlayer = null, isRewindable = true, performClick = false))

    val uiState = uiStateFlow.asStateFlow()

    init {
        mediaController.reset()
        mediaController.play(
            media = Spot(
                id = id,
                url = videoUri,
                mediaType = MediaType.Video,
                isLocallyStored = isLocal,
                isLooping = false,
                loopCount = Long.MAX_VALUE
            )
        )
        uiStateFlow.update { it.copy(isRewindable = isRewindable) }

        // The second collector is launched before the first, but both run concurrently, so launch
        // order does not fix the order of their work.
        viewModelScope.launch { VideoPlayerSecondCollector(this@VideoPlayerViewModel)(this) }
        viewModelScope.launch { VideoPlayerFirstCollector(this@VideoPlayerViewModel)(this) }
    }

    /**
     * Exposes the same controller that init reset and started playing.
     */
    internal val controller: MediaController
        get() = mediaController
}
