package addtoplaylist.state

/**
 * Action carrying the name for a new playlist as an AddToPlaylistAction.
 */
data class Create(val name: String) : AddToPlaylistAction
