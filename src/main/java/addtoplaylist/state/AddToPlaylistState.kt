package addtoplaylist.state

/** The add-to-playlist dialog's state under the name the merged restart lambdas give it. */
typealias AddToPlaylistState = AddToPlaylistViewState
