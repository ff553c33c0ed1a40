package app.jalrevik

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel

/** Collects the download status of the file into the view model. */
internal suspend fun JalreVikViewModel.observeFile(file: DareFile) {
    // Never returns while the status flow keeps emitting.
    downloadController.observeStatus(file).collect(JalreVikCollector(this, 0))
}
