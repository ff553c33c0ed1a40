package app.support

import com.torvitor.android.ui.screen.support.SupportViewModel
import app.main.SideRoute
import ui.NavigateEvent

/** Emits the navigation event for the support screen. */
internal suspend fun initSupport(viewModel: SupportViewModel) {
    // launchSingleTop keeps repeated calls from stacking duplicate copies of the destination.
    viewModel.lifecycleFlow.emit(NavigateEvent(SideRoute.PROFILE) { launchSingleTop = true })
}
