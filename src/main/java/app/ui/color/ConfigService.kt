package app.ui.color

/** A one-time event that moves the screen's navigation. */
abstract class ConfigService : ColorState()
