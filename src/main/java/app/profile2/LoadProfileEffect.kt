package app.profile2

import app.main.MainRoute
import app.ui.color.Navigate
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel

/**
 * Sends the screen to the auth route by switching the menu item.
 */
private suspend fun EditProfileViewModel.navigateToRoute() {
    navigationFlow.emit(Navigate(MainRoute.AUTH) { it.launchSingleTop = true })
}
