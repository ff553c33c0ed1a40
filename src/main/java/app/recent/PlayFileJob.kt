/*
 * Starts playback of one file: stores its id in the playing data, then fetches its details and
 * plays them if B_2.S accepts the file, and finally calls updateState with that id.
 */
package app.recent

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
        // An exception is swallowed. If it comes from fetching or playing, updateState is skipped,
        // but the fileId already written into playingData stays.
        runCatching {
            // 在播放数据中记录当前文件的 id

            model.uiState.update { state ->
                state.copy(
                    playingData = state.playingData.copy(
                        fileId = file.id
                    )
                )
            }

            if (B_2.S(file)) {
                val info = model.fetchFileDetails(file)
                model.mediaController.play(info)
            }

            model.updateState(currentId = file.id)

        }
    }
}
