/*
 * A two-argument function for the UI composer that renders one screen, chosen by `id`, from the
 * navigator and view model it captures. Id 0 draws the JalreVik screen and every other id draws
 * the history screen. The second argument is ignored and Unit is returned.
 */
package app.jalrevik

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import com.torvitor.android.ui.screen.history.HistoryViewModel
import app.ui.util4.CommonUtils
import app.ui.support.UiUtils
import composer.ChangedFlags
import composer.UiComposer
import lifecycle.BaseViewModel
import navigation.ScreenNavigator

class NavScreenContent(
    val param: ScreenNavigator,
    val param2: BaseViewModel,
    val changed: Int,
    val id: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        val uiComposer = composer as UiComposer

        when (id) {

            0 -> {
                // Setting the lowest bit first means `changed` 6 is passed to ChangedFlags.update
                // as 7.
                val flags = ChangedFlags.update(changed or 1)
                CommonUtils.JalreVikScreen(
                    param,
                    param2 as JalreVikViewModel,
                    uiComposer,
                    flags
                )
            }

            else -> {
                // The view model is cast to the type this screen expects, so a mismatched view
                // model fails with ClassCastException.
                val flags = ChangedFlags.update(changed or 1)
                UiUtils.renderHistoryScreen(
                    param,
                    param2 as HistoryViewModel,
                    uiComposer,
                    flags
                )
            }
        }
        return Unit
    }
}
