/*
 * Once a user is loaded, the current CleverTap ID is set as the AppsFlyer customer user ID. It is
 * passed to the user and storage repositories only when it differs from the stored value.
 */
package app.main

import app.settings.store.cleverTapId
import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LoadAndCacheCoroutine(
    private val viewModel: MainViewModel
) {

    suspend fun run() {
        // Any failure, including one from refreshUser, is caught and dropped, so run always
        // returns normally.
        runCatching {
            val user = viewModel.userCache.refreshUser(force = false)
            if (user != null) {
                val currentValue = viewModel.cleverTap.getCleverTapId()
                viewModel.appsFlyer.setCustomerUserId(currentValue)
                val storedValue = viewModel.storageRepository.dataStorage
                    .storedValue
                    .map { it.cleverTapId }
                    .first()
                // When the stored value already matches, neither repository is called.
                if (currentValue != storedValue) {
                    viewModel.userRepository.updateUserEmail(currentValue)
                    viewModel.storageRepository.updateItem(currentValue)
                }
            }
        }
    }
}
