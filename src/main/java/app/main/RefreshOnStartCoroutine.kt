/*
 * On start, the view model refreshes if the tokens holder counts as logged in; otherwise a
 * navigation event to the login destination is emitted with an empty callback.
 */
package app.main

import app.auth.isLoggedIn
import app.ui.color.NavigationEvent
import com.torvitor.android.ui.MainViewModel

class RefreshOnStartCoroutine(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        if (isLoggedIn(viewModel.tokensHolder)) {
            viewModel.refresh()
        } else {
            viewModel.navigationEvents.emit(NavigationEvent(MainDestination.Login) { })
        }
    }
}
