/*
 * Holds a hot stream of snackbar messages and mirrors the stored dark-theme preference into the
 * app-wide night mode. showMessage launches the emission on the class's own default-dispatcher
 * scope, while observe wraps the preference collection in a cold flow that runs only while it is
 * collected.
 */
package app.ui2

import androidx.appcompat.app.AppCompatDelegate
import app.settings.store.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

    class SosMessenger(internal val dataStorage: UserPreferences) {
        /**
         * SupervisorJob keeps one failed launch from cancelling the others.
         */
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /**
         * With no replay or buffer, emit waits until every current subscriber takes the message,
         * and a message sent with no subscribers is lost.
         */
        internal val events = MutableSharedFlow<Snackbar>()
        val state: SharedFlow<Snackbar> = events

        fun showMessage(message: String) {
            scope.launch { sendSnackbarAction(message) }
        }

        internal suspend fun observeStorageAction() {
            dataStorage.dataStore.data
                .map { it.isDarkTheme }
                .map { isDarkTheme ->
                    if (isDarkTheme) {
                        AppCompatDelegate.MODE_NIGHT_YES
                    } else {
                        AppCompatDelegate.MODE_NIGHT_NO
                    }
                }
                .collect { AppCompatDelegate.setDefaultNightMode(it) }
        }

        internal suspend fun sendSnackbarAction(message: String) {
            events.emit(Snackbar(message))
        }

        /**
         * Applies the stored theme's night mode on every change while collected; the collector's
         * scope bounds it.
         */
        fun observe(): Flow<Unit> = flow { observeStorageAction() }
    }
