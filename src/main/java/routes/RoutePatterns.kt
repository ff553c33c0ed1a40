package routes

/** A route as the main screen holds the current one (app.main.MainScreenContent): its name, the arguments cut off. */
fun routePattern(name: String): String = name
