package app.recent

import app.dialog.isSuccess
import app.ui.showError
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel
import com.google.android.gms.internal.play_billing.B_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PlayFileJob(
    private val model: RecentViewModel,
    private val file: DareFile
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            // 在播放数据中记录当前文件的 id

            model.uiState.update { state ->
                state.copy(
                    playingData = state.playingData.copy(
                        id = file.id
                    )
                )
            }

            // Details are fetched and played only when this check passes.
            if (B_2.S(file)) {
                val info = RecentViewModel.fetchFileDetails(model, file)
                if (info.status.isSuccess()) {

                    model.mediaController.play(info)
                } else {
                    model.showError(info)
                }
            }

            // This runs whether or not playback started. An exception thrown earlier skips it,
            // because runCatching swallows that exception.
            RecentViewModel.updateState(model, null, file.id, 1)

        }
    }
}
