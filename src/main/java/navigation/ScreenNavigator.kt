package navigation

/** The navigation controller a restarted screen is handed (app/jalrevik/NavScreenContent.kt). */
typealias ScreenNavigator = androidx.navigation.NavController
