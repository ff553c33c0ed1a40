package style

import event.ScreenEvent

/** The base of the audio player's events that carry a value (DownloadIconHolder). */
abstract class ComposableFunctionsC : ScreenEvent
