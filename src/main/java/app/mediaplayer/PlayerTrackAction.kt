package app.mediaplayer

/** What the audio player's content sends its view model: the controls' events (AudioPlayerViewModel.onPlayerEvent). */
typealias PlayerTrackAction = controls.UiEvent
