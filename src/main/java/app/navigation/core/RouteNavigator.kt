package app.navigation.core

/** The navigation controller that a collector navigates with. */
typealias RouteNavigator = androidx.navigation.NavController
