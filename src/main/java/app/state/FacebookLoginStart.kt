package app.state

/** What the Facebook login launcher is started with: the login itself, nothing more to say. */
object FacebookLoginStart
