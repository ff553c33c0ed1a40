/*
 * Profile event carrying a single playlist, the one to delete.
 */
package app.profile

import com.torvitor.android.data.source.newtwork.response.Playlist

data class DeletePlaylist(val playlist: Playlist) : DaresService()
