package app.routing

/** Arguments of the auth route ("auth/{show_later}/{from_force_login}"). */
object RouteArguments {
    /** Sign-in that may be put off ("later"), not raised by the force-login prompt. */
    fun defaults(): String = "true/false"
}
