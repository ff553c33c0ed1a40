package app.jalrevik

import app.player.playVideo
import androidx.lifecycle.viewModelScope
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import app.util.isVideo
import kotlinx.coroutines.launch

/** Reports the play event, then opens non-video files in the player screen or plays videos directly. */
internal suspend fun JalreVikViewModel.trackFilePlay(file: DareFile) {
    // The event is sent before any playback starts, so it is recorded even when playback later
    // fails.
    cleverTapController.trackEvent(
        "DARE_Wellness_Play",
        hashMapOf("file_name" to file.name)
    )
    if (!file.mediaType.isVideo()) {
        // Launched in viewModelScope so the route navigation is not tied to the caller's coroutine
        // and outlives its cancellation.
        viewModelScope.launch { syncFileState(file) }
    } else {
        playVideo(file.resolveMediaFile())
    }
}
