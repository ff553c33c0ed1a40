/*
 * Aliases the navigation options type and gives a restart callback that re-renders the onboarding
 * screen with the arguments captured when the callback was made.
 */
package onboardingflow

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui.support.UiUtils
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel

/** The navigation options a view model's event is sent with (app.ui.color.NavigationOptions). */
typealias NavigationOptions = app.ui.color.NavigationOptions

/** Restarts UiUtils.renderOnboardingScreen (kind 4) with the same arguments. */
class OnboardingScreenRestarter(
    private val navController: NavController,
    private val viewModel: OnboardingViewModel?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Uses the captured navController and viewModel, which may be null, each time it runs.
        // changed is passed to V.e_2.b0 with its lowest bit set.
        UiUtils.renderOnboardingScreen(navController, viewModel, composer, V.e_2.b0(changed or 1))
    }
}
