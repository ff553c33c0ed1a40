/*
 * Plays a dare file, first resolving its downloaded copy through the view model; the media type
 * decides which player path receives it.
 */
package app.brinonex.detail

import app.util.isVideo
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel

class CheckFileAccessCoroutine(private val file: DareFile, private val model: DareDetailViewModel) {
    suspend operator fun invoke() {
        // Non-video media goes straight to the media controller, and video goes through the view
        // model's player-event handling.
        if (!file.mediaType.isVideo()) {
            model.mediaController.play(
                model.resolveDownloadedFile(file)
            )
        } else
            model.handlePlayerEvent(
                model.resolveDownloadedFile(file)
            )
    }
}
