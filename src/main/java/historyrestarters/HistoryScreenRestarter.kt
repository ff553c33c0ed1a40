package historyrestarters

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui.support.UiUtils
import com.torvitor.android.ui.screen.history.HistoryViewModel

/** Restarts UiUtils.renderHistoryScreen (kind 1) with the same arguments. */
class HistoryScreenRestarter(
    private val navController: NavController,
    private val viewModel: HistoryViewModel?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        UiUtils.renderHistoryScreen(navController, viewModel, composer, V.e_2.b0(changed or 1))
    }
}
