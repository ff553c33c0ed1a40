package app.main

/** The main view model's own destinations (RefreshOnStartCoroutine). */
object MainDestination {
    /** The sign-in that a forced login opens: auth with show_later false and from_force_login true. */
    @JvmField
    val Login: Route = MainRoute("auth/false/true")
}
