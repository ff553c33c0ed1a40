package app.playlist.details

import app.ui.color.PlayingData as PriceInfoFactory
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Playlist

/**
 * Single snapshot rendered by the playlist screen; files holds the local order, which can differ
 * from the saved one while editing.
 */
data class PlaylistDetailsViewState(
    val playlist: Playlist?,
    val files: List<DareFile>,
    val playingData: PriceInfoFactory,
    val isEdit: Boolean,
    val eventHandler: (Any?) -> Unit
) {
    /** [eventHandler], under the name the decompiled Java pieces read. */
    @JvmField
    val onEvent: (Any?) -> Unit = eventHandler

    /** A copy with other playing data ([state]), as the playlist's collector writes it. */
    fun copy(state: PriceInfoFactory) = copy(playingData = state)
}
