package routing

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Invented names of the decompiled code for Navigation types.
typealias RouteController = NavHostController
typealias HostController = NavHostController
typealias BackStackRecord = NavBackStackEntry
