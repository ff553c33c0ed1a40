package privedor

import app.main.MainRoute
import app.ui.color.NavigateWithArgument as NavigationEvent
import app.ui.color.NavigationOptions
import routes.ComposableFunctionsC
import w2.c0_2
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.privedor.PriveDorViewModel
import kotlinx.coroutines.flow.update

internal class RequestFileJob(
    private val viewModel: PriveDorViewModel,
    private val file: DareFile) {

    suspend fun execute() {
        // Records the chosen file before navigating so returning to this screen shows it as
        // current.
        viewModel.mutableState.update {
            it.copy(playingData = it.playingData.copy(fileId = file.id))
        }

        // A single player screen stays on top; both the file id and its product id go into the
        // route arguments.
        c0_2.k(viewModel).emit(
            NavigationEvent(
                destination = MainRoute.AUDIO_PLAYER,
                argument = ComposableFunctionsC.fileRoute(file.id, file.productId),
                builder = NavigationOptions(1)
            )
        )
    }
}
