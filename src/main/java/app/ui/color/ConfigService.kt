package app.ui.color

/** A one-time event a view model sends to its screen: navigate, open a link, show an error. */
abstract class ConfigService
