package lifecycle

/**
 * The view model a restarted screen is handed (app/jalrevik/NavScreenContent.kt): the screen's own
 * argument, which is null until the screen resolves it.
 */
typealias BaseViewModel = androidx.lifecycle.ViewModel?
