package app.home

import app.main.MainRoute
import app.ui.color.NavOptions
import app.ui.color.RouteEvent
import com.torvitor.android.ui.screen.home.HomeViewModel
import domain.ProductType
import config.AppConstants
import viewmodel.eventSender
import auth.AuthUtils
import service.ComposeNavHost

internal suspend fun HomeViewModel.checkExclusiveLockTask() {
    // Only logged-in users in the default language can be routed to the exclusive screen.
    if (!AuthUtils.isLoggedIn(tokensHolder)) return

    if (language != AppConstants.DEFAULT_LANGUAGE) return

    // A null service or product list ends the task without navigating, same as having no exclusive
    // product.
    val hasExclusive = ComposeNavHost.loadAppService(userController = userCacheController)
        ?.products
        ?.any { it.type == ProductType.Exclusive }
        ?: return

    if (hasExclusive) {
        eventSender.emit(RouteEvent(MainRoute.EXCLUSIVE, navOptions = NavOptions(0)))
    }
}
