package app.ui.color

/** A screen event that carries no destination (a job done, a message by index). */
abstract class ColorState : ConfigService()
