package app.vallarel

import androidx.media3.common.Player
import com.torvitor.android.data.source.newtwork.response.DareFile

/** UI state for the Daily Inspirations pager screen. */
data class VallaRelViewState(
    val files: List<DareFile> = emptyList(),
    val player: Player? = null,
    val progress: Float = 0f,
    val isPlaying: Boolean = false,
    val initialPosition: Int = 0,
    val isConnected: Boolean = false,
    val isBuffering: Boolean = false,
)
