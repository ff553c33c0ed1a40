package addtoplaylist.state

/**
 * A null playlists list is a distinct value from an empty one.
 */
data class AddToPlaylistViewState(val playlists: List<Playlist>?,
                                  val isSubscribed: Boolean,
                                  val isCreateNew: Boolean,
                                  val eventHandler: (DragEndAction) -> Unit
)
