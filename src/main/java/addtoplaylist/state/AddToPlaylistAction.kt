package addtoplaylist.state

/** What the add-to-playlist dialog asks of its view model. */
sealed interface AddToPlaylistAction

/** The user has no subscription: open the subscription screen. */
object DragCancelAction : AddToPlaylistAction

/** Show the field for a new playlist's name. */
object CreateNewAction : AddToPlaylistAction

/** Close the dialog. */
object DuckPlayerGestureUiState : AddToPlaylistAction

/** Leave the new playlist's field without creating one. */
object PlayerTrackAction : AddToPlaylistAction
