/*
 * Handles a dare file by MIME type. Video goes to player-event handling with its resolved
 * downloaded file, and other files get a file-access check whose result is sent to the view model
 * as an event.
 */
package app.brinonex.detail

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel
import kotlinx.coroutines.launch

class HandleDareFileCoroutine(private val file: DareFile, private val model: DareDetailViewModel) {
    suspend operator fun invoke() {
        if (!file.mimeType.isVideo()) {
            // The launch runs in the view model's scope, so invoke returns without waiting for the
            // check. A null store or null status sends nothing.
            model.coroutineScope.launch {
                model.dareFileStore()?.checkFileAccess(file)?.let { status ->
                    model.send(status.toEvent())
                }
            }
        } else
            model.handlePlayerEvent(
                model.resolveDownloadedFile(file)
            )
    }
}
