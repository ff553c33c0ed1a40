package app.ui.color

/** A one-off event a view model sends to its screen: a place to go, or an error to show. */
abstract class ConfigService
