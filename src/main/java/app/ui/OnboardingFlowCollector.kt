/*
 * Tells the onboarding view model to navigate to MainRoute.HOME, using route options built from
 * the onboarding route name.
 */
package app.ui

import app.main.MainRoute
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel
import app.navigation.RouteOptions as NavigationCallback
import app.ui.color.ConfigService
import app.ui.color.Navigate as NavigationEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class OnboardingFlowCollector(
    val viewModel: OnboardingViewModel,
) {
    suspend fun emit() {
        // emit suspends until the shared flow accepts the event.
        val events: MutableSharedFlow<ConfigService> = viewModel.events
        val event = NavigationEvent(MainRoute.HOME, NavigationCallback(1, MainRoute.ONBOARDING.routeName))
        events.emit(event)
    }
}
