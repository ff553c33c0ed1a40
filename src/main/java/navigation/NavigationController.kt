package navigation

/** The screens' navigation controller under the invented name of app/ui/support/UiUtils.kt. */
typealias NavigationController = androidx.navigation.NavController
