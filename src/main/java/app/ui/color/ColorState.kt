package app.ui.color

/** A one-time event a view model sends to its screen (close, show a message, show an error). */
abstract class ColorState
