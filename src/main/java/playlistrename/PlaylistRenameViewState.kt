package playlistrename

import com.torvitor.android.data.source.newtwork.response.Playlist

/** The rename dialog: the playlist once loaded, and whether the new name is saved. */
data class PlaylistRenameViewState(
    val playlist: Playlist?,
    val eventHandler: (Rename) -> Unit,
    val isRenamed: Boolean = false,
)

/** Saves [name] as the playlist's name. */
data class Rename(val name: String)
