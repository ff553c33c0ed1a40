package app.profile

import com.torvitor.android.data.source.newtwork.response.Playlist

/**
 * Event asking for the given playlist to be renamed.
 */
data class RenamePlaylist(val playlist: Playlist) : DaresService()
