package S3

import androidx.navigation.NavController

// The decompiled code's names for navigation's classes and members.
typealias s_2 = NavController

/** popBackStack() */
fun NavController.n(): Boolean = popBackStack()

typealias J_2 = androidx.navigation.NavOptionsBuilder
typealias Q_2 = androidx.navigation.PopUpToBuilder

