/*
 * Sends navigation to the auth route with default arguments, single-top, so an auth entry already
 * on top is reused rather than duplicated.
 */
package app.profile2

import app.main.MainRoute
import app.routing.RouteArguments
import app.ui.color.NavigateWithArgument
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel

private suspend fun EditProfileViewModel.navigateToRoute() {
    navigationFlow.emit(NavigateWithArgument(MainRoute.AUTH, RouteArguments.defaults()) { it.launchSingleTop = true })
}
