package app.playlist.details

/** The playlist details screen's state under the name the restart lambda app.home.ScreenContent uses. */
typealias PlaylistDetailsState = PlaylistDetailsViewState
