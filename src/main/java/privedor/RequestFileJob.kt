package privedor

import app.main.MainRoute
import app.ui.color.NavigationEvent
import app.ui.color.NavigationOptions
import app.ui.compose.ComposableFunctionsC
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

        // pop = true asks for this screen to be popped as the player route opens; both the file id
        // and its product id go into the route arguments.
        viewModel.navigator.emit(
            NavigationEvent(
                route = MainRoute.AUDIO_PLAYER,
                args = ComposableFunctionsC.fileRoute(file.id, file.productId),
                options = NavigationOptions(pop = true)
            )
        )
    }
}
