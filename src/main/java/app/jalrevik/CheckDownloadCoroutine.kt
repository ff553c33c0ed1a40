package app.jalrevik

import app.category.FieldFunctions
import app.download.DownloadBarState
import app.challenges.SwitchLambda
import app.data.ResultCode
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import kotlinx.coroutines.flow.update

/**
 * Runs the download controller action for the file; on success stops a loaded player and
 * either hides the download bar or opens the file's download category.
 */
internal suspend fun JalreVikViewModel.checkDownload(file: DareFile) {
    // Any exception from the controller counts as false, so nothing below runs.
    val hasLocalFile = runCatching { downloadController.deleteDownloadedFile(file) }.getOrDefault(false)
    if (hasLocalFile) {
        // A player that is not loaded is left alone.
        if (mediaController.currentState().isLoaded) mediaController.stop()
        // Only files with an Unknown type lead to the category screen; every other type just hides
        // the bar.
        if (file.type != ResultCode.Unknown) {
            _uiState.update { it.copy(downloadBarState = DownloadBarState.Hidden) }
        } else {
            val cat = file.downloadCategory
            eventHandler.emit(FieldFunctions.categoryEvent(cat.id, cat.name, SwitchLambda(10)))
        }
    }
}
