/*
 * Handles a tap on a history item. Files of the selected category are opened, video goes to the
 * media screen, and audio playback is toggled.
 */
package app.history

import app.shared.isVideoType
import app.shared.navigateToMedia
import com.torvitor.android.ui.screen.history.HistoryViewModel

suspend fun HistoryViewModel.moveHistoryItemCoroutine(item: HistoryItemState) {
    val file = item.file
    val selectedCategory = categoriesRepository.getSelectedCategoryOrNull()
    if (selectedCategory != null && file.downloadCategory.id == selectedCategory.id) {
        openFileInSelectedCategory(file)
    }
    else {
        if (isVideoType(file.mediaType)) {
            navigateToMedia(getDownloadItem(file))
        }
        else {
            val playableItem = getDownloadItem(file)
            val controller = mediaController
            // If the tapped item is already the current one, a playing player is stopped. A paused
            // or absent player plays it again.
            if (controller.playbackState().id == playableItem.id) {
                if (controller.mediaPlayer()?.isPlaying == true) {
                    controller.stop()
                }
                else {
                    controller.play(playableItem)
                }
            }
            else {
                // Any other item replaces the current one.
                controller.play(playableItem)
            }
        }
    }
}
