/*
 * Holds the add-to-playlist screen state: playlists, which may be null, two flags, and the
 * callback that receives each user action.
 */
package addtoplaylist.state

import addtoplaylist.state.AddToPlaylistAction as DragEndAction
import com.torvitor.android.data.source.newtwork.response.Playlist

data class AddToPlaylistViewState(val playlists: List<Playlist>?,
                                  val isSubscribed: Boolean,
                                  val isCreateNew: Boolean,
                                  val eventHandler: (DragEndAction) -> Unit
)
