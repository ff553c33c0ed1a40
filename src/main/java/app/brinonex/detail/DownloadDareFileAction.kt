/*
 * Follows one file's status from the download controller. Each status is written into the download
 * bar state by a collector in download mode, and invoke returns once that status flow completes.
 */
package app.brinonex.detail

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel

class DownloadDareFileAction(private val file: DareFile, private val model: DareDetailViewModel) {

    suspend operator fun invoke() = model.downloadController.observeStatus(file).collect(DareDetailStateCollector(model, 0))
}
