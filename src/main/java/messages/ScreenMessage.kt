package messages

/** A message a screen shows once, as a toast; an empty one is none. */
data class ScreenMessage(val text: String)
