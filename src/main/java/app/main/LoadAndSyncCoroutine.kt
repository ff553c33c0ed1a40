/*
 * Once a user is loaded, the current AppsFlyer UID is compared with the stored one. Only when they
 * differ is it passed to updateUserName and deleteItem.
 */
package app.main

import app.settings.store.appsFlyerId
import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LoadAndSyncCoroutine(
    private val viewModel: MainViewModel
) {

    suspend fun run() {
        // Exceptions are caught and discarded, and a null user skips every step.
        runCatching {
            val user = viewModel.userCache.refreshUser(force = false)
            if (user != null) {
                val currentValue = viewModel.appsFlyer.getAppsFlyerUid()
                // first() reads only the current stored value and then stops collecting.
                val storedValue = viewModel.storageRepository.dataStorage
                    .storedValue
                    .map { it.appsFlyerId }
                    .first()
                if (currentValue != storedValue) {
                    viewModel.userRepository.updateUserName(currentValue)
                    viewModel.storageRepository.deleteItem(currentValue)
                }
            }
        }
    }
}
