package app.navigation

/** The offline notice a screen shows when the device has no connection. */
class NoInternetScreen
