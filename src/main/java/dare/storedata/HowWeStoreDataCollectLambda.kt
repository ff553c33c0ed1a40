/*
 * Each invoke emits one navigation event into the view model's navigationEvents. The event targets
 * YOUR_RIGHT_TO_DELETE and carries a newly built options value.
 */
package dare.storedata

import app.main.SideRoute
import app.ui.color.Navigate as NavActionEvent
import app.ui.color.NavigationOptions as NavOptionsBuilderLambda
import com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel

class HowWeStoreDataCollectLambda (private val viewModel: HowWeStoreDataViewModel) {
    suspend operator fun invoke() {
        val scope = viewModel.navigationEvents
        scope.emit(NavActionEvent(
            SideRoute.YOUR_RIGHT_TO_DELETE,
            NavOptionsBuilderLambda()
        ))
    }
}
