package app.ui.navigation

/**
 * The sign-in route's arguments ("{show_later}/{from_force_login}") when a screen's own action
 * needs a signed-in user: it may be put off ("later"), and it is not the forced sign-in.
 */
fun rootBackStack(): String = "true/false"
