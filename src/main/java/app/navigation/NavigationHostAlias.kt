package app.navigation

/** The app's NavHostController under the decompiled code's invented name. */
typealias NavigationHost = androidx.navigation.NavHostController
