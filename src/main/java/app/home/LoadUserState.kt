/*
 * Sets isSubscribed from the purchase status; a thrown error or a null status makes the function
 * return with state unchanged.
 */
package app.home

import purchase.fetchPurchaseStatus
import app.util.isActive
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.loadUserState() {
    val details = runCatching { fetchPurchaseStatus(userCacheController)!! }.getOrElse { return }
    _uiState.update { currentState ->
        currentState.copy(isSubscribed = details.isActive())
    }
}
