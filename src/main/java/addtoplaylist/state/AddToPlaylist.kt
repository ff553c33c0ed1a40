/*
 * Action that carries the chosen Playlist as an AddToPlaylistAction.
 */
package addtoplaylist.state

import com.torvitor.android.data.source.newtwork.response.Playlist

data class AddToPlaylist(val playlist: Playlist) : AddToPlaylistAction
