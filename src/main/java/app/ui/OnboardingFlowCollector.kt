package app.ui

import app.main.MainRoute
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel
import navigation.NavigationCallback
import navigation.NavigationEvent
import w2.c0_2

class OnboardingFlowCollector(
    val viewModel: OnboardingViewModel,
) {
    /**
     * Sends one navigation event to the home route into the view model's event stream and suspends
     * until it is accepted.
     */
    suspend fun emit() {
        val events: Jd.Y_2 = c0_2.k(viewModel)
        val event = NavigationEvent(MainRoute.HOME, z7.l.e0(), NavigationCallback(1))
        events.a(event)
    }
}
