/*
 * Starts a chosen file. It records the file's id as the playing file and builds an item from it. A
 * streamable item goes to the media controller, and any other item is opened. The class is a
 * suspend function of CoroutineScope, so it can be launched directly.
 */
package privedor

import app.ui.dialog.isStreamable
import app.ui.test.openItem
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.privedor.PriveDorViewModel
import kotlinx.coroutines.flow.update

internal class PlayFileJob(
    private val viewModel: PriveDorViewModel,
    private val file: DareFile) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The shape the lifecycle handler launches it in; the continuation is not used. */
    constructor(viewModel: PriveDorViewModel, file: DareFile, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, file)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        // Any failure while creating or playing the item is caught and dropped. The id set just
        // below stays in place even when playback fails.
        runCatching {
            viewModel.mutableState.update {
                it.copy(playingData = it.playingData.copy(fileId = file.id))
            }

            val item = viewModel.createItem(file)

            if (item.type.isStreamable()) {
                viewModel.mediaController.play(item)
            } else {
                viewModel.openItem(item = item)
            }
        }
    }
}
