/*
 * Prepares the player with the resolved downloaded copy of a dare file but does not start
 * playback.
 */
package app.brinonex.detail

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel

internal class DareFileLoader(
    private val viewModel: DareDetailViewModel,
    private val file: DareFile,
) {
    suspend operator fun invoke() {
        val localFile = DareDetailViewModel.resolveDownloadedFile(file, viewModel)
        viewModel.mediaController.prepare(localFile)
    }
}
