package auth

/** What the sign-in screen sends its view model (app.mediaplayer.ScreenActionHandler kind 7). */
abstract class AuthEvent
