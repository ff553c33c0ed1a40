/*
 * Compose calls this restart lambda with a fresh composer to redraw the challenges screen. It
 * passes the navigation controller and view model kept from the first call.
 */
package screenrestarters

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui.support.UiUtils
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel

/** Restarts UiUtils.renderChallengesScreen (kind 20) with the same arguments. */
class ChallengesScreenRestarter(
    private val navController: NavController,
    private val viewModel: ChallengesViewModel?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of changed is set before the flags go through V.e_2.b0.
        UiUtils.renderChallengesScreen(navController, viewModel, composer, V.e_2.b0(changed or 1))
    }
}
