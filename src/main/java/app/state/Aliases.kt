package app.state

/** What the Facebook login launcher is started with, under the name auth.AuthEventHandler gives it. */
typealias LoginRequest = FacebookLoginStart
