package app.jalrevik

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel

/** Loads the file into the media controller. */
private suspend fun JalreVikViewModel.loadFile(file: DareFile) {
    // Loads without calling play, so playback does not start here.
    mediaController.load(file.resolveMediaFile())
}
