package app.jalrevik

import app.playback.MediaStopped
import app.playback.Status
import app.main.MainRoute
import app.route.auid
import app.ui.color.NavigateWithArgument as NavigationEventWithId
import app.ui.color.navigationSingleTop
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel

/** Restarts playback if the player is loading or failed, then opens the audio player route for the file. */
internal suspend fun JalreVikViewModel.syncFileState(file: DareFile) {
    // A loaded or playing file is left untouched, so opening the player screen never restarts
    // ongoing playback.
    val needsRecover = mediaController.statusStateFlow.value == Status.Idle || mediaController.statusStateFlow.value is MediaStopped
    if (needsRecover) mediaController.play(file.resolveMediaFile())
    // Navigation happens even when no restart was needed; single-top avoids stacking a second
    // audio player.
    eventHandler.emit(NavigationEventWithId(MainRoute.AUDIO_PLAYER, auid(file.id, file.productId), navigationSingleTop))
}
