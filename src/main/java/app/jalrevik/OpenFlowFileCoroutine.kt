package app.jalrevik

import app.player.playVideo
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import app.util.isVideo

/**
 * Plays the given file: non-video files through the media controller, videos through the video player.
 *
 * @param file File to play.
 */
internal suspend fun JalreVikViewModel.openFlowFile(file: DareFile) {
    // Only non-video media goes to the shared media controller; videos bypass it and never replace
    // the current controller queue.
    if (!file.mediaType.isVideo()) {
        mediaController.play(file.resolveMediaFile())
    } else {
        playVideo(file.resolveMediaFile())
    }
}
