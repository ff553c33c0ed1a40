/*
 * Runs each home action object against the view model and watches connectivity. Every action is
 * built with the view model and invoked with viewModelScope, so coroutines it starts there end
 * when the view model is cleared.
 */
package home

import androidx.lifecycle.viewModelScope
import app.home.FetchBannersAction
import app.home.FetchFeaturedStoryAction
import app.home.FetchFeaturedWebinarAction
import app.home.LoadGreetingAction
import app.home.LoadHomeContentAction
import app.home.loadCategoriesAndMasterclass
import app.home.requestReload
import com.torvitor.android.ui.screen.home.HomeViewModel

internal suspend fun HomeViewModel.fetchBannersAction() = FetchBannersAction(this)(viewModelScope)

internal suspend fun HomeViewModel.fetchFeaturedStoryAction() = FetchFeaturedStoryAction(this)(viewModelScope)

internal suspend fun HomeViewModel.fetchFeaturedWebinarAction() = FetchFeaturedWebinarAction(this)(viewModelScope)

internal suspend fun HomeViewModel.loadGreetingAction() = LoadGreetingAction(this)(viewModelScope)

internal suspend fun HomeViewModel.loadHomeContentAction() = LoadHomeContentAction(this)(viewModelScope)

/**
 * Follows the connection for as long as the view model lives. When it comes back after being
 * lost, a reload is asked for and the categories load again; once they have loaded, the whole
 * screen loads again (loadCategoriesAndMasterclass takes the pending reload).
 */
internal suspend fun HomeViewModel.observeConnectivityState() {
    // Starts false, so the first value triggers no reload, even when it is connected.
    var wasOffline = false
    connectivityController.updates.collect { connected ->
        if (connected && wasOffline) {
            requestReload()
            loadCategoriesAndMasterclass()
        }
        // Set after the check, so a reload needs a disconnected value followed by a connected one.
        // For example, true, false, true reloads once, on the third value; further trues after
        // that do nothing.
        wasOffline = !connected
    }
}
