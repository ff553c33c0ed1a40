package app.navigation

import app.ui.color.ConfigService

/** Leave the screen: back to the previous entry. */
data object BackNavigation : ConfigService()
