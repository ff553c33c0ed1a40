/*
 * Routes an item by its type: streamable types play at once on the view model's media controller,
 * and every other type opens through openItem in a coroutine tied to the view model.
 */
package app.ui.testing

import androidx.lifecycle.viewModelScope
import app.playback.MediaItem
import app.ui.dialog.isStreamable
import app.ui.test.openItem
import com.torvitor.android.ui.screen.privedor.PriveDorViewModel
import kotlinx.coroutines.launch

/** Plays a challenge's file: an audio file on the media controller, any other in its player. */
fun updateFile(viewModel: PriveDorViewModel, item: MediaItem) {
    if (item.type.isStreamable()) {
        viewModel.mediaController.play(item)
    } else {
        viewModel.viewModelScope.launch { viewModel.openItem(item) }
    }
}
