/*
 * Deletes a dare file's download. Follow-up steps run only when the deletion returns true:
 * playback stops if it is playing, then the screen either resets its download bar or navigates to
 * the file's download category.
 */
package app.brinonex.detail

import app.challenges.SwitchLambda
import app.lifecycle.navigationEvents
import app.data.ResultCode
import app.navigation.FieldFunctions
import app.state.DownloadBarState
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class DareFileDownloadChecker(
    private val viewModel: DareDetailViewModel,
    private val file: DareFile,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // runCatching turns any exception from the deletion into null, so a failure and a false
        // result both skip every step below.
        viewModel.downloadController.runCatching {
            deleteDownloadedFile(file)
        }.getOrNull()?.takeIf { it }?.let {
            // Playback stops before the UI changes, so the player is not left running the removed
            // file.
            if (viewModel.mediaController.currentState().isPlaying) {
                viewModel.mediaController.stop()
            }
            // Files with a known type stay on this screen and show the not-downloaded bar. Unknown
            // types leave through a category navigation event.
            if (file.type != ResultCode.Unknown) {
                viewModel.uiState.update { it.copy(downloadBarState = DownloadBarState.NotDownloaded) }
            } else {
                viewModel.navigationEvents.emit(
                    FieldFunctions.downloadCategoryEvent(file.downloadCategory.id, file.downloadCategory.name, SwitchLambda(2)),
                )
            }
        }
    }
}
