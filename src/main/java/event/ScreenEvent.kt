package event

/** What the audio player screen sends its view model (AudioPlayerViewModel.onEvent). */
interface ScreenEvent
