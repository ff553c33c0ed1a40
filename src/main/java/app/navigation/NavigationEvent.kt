package app.navigation

/** Where a screen's button asks to go (EventActionLambda kinds 3 to 5); no screen of the tree has these buttons. */
enum class NavigationEvent { DOWNLOADS, MOBILE_LOGIN }
