package app.playlist.details

/** What the playlist screen asks of its view model. */
interface PlaylistDetailEvent

/** Enter edit mode: the files can be dragged and removed. */
object ButtonAction : PlaylistDetailEvent

/** The drag is over: the order is saved and edit mode left. */
object DragEndAction : PlaylistDetailEvent

/** Leave the screen. */
object DragCancelAction : PlaylistDetailEvent
