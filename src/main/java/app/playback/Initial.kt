package app.playback

/** Nothing has been played for the file yet. */
data object Initial : ViewState
