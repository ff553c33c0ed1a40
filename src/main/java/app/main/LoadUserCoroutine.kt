/*
 * Switches the language: a logged-in user's locale is sent to the server first, then saved locally
 * before a refresh and three background loads.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.request.RequestChangeLocale
import app.auth.isLoggedIn
import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.launch

internal suspend fun loadUser(viewModel: MainViewModel, locale: String) {
    if (isLoggedIn(viewModel.tokensHolder)) {
        // A failed locale update does not stop the local switch below.
        runCatching {
            viewModel.userRepository.api.changeLocale(RequestChangeLocale(locale = locale))
        }
    }
    viewModel.languageFlow.value = locale
    viewModel.languageTagHolder.tag = locale
    viewModel.refresh(true)
    // Each launch runs separately in viewModelScope and is not awaited, so this function returns
    // before loading ends.
    viewModel.viewModelScope.launch { viewModel.loadList() }
    viewModel.viewModelScope.launch { viewModel.refreshList() }
    viewModel.viewModelScope.launch { MainDataLoader(viewModel)(this) }
}
