/*
 * Builds a deep link for a dare file and emits its string form as an external URI navigation
 * event.
 */
package app.brinonex.detail

import app.lifecycle.navigationEvents
import app.ui.color.ExternalUrl as OpenUri
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class DareFileUriSender(
    private val file: DareFile,
    private val viewModel: DareDetailViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If link creation throws, runCatching yields null and no event is emitted.
        runCatching {
            viewModel.deepLinksRepository.createDeepLink(file)
        }.getOrNull()?.let { uri ->
            viewModel.navigationEvents.emit(OpenUri(uri.toString()))
        }
    }
}
