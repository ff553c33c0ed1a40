/*
 * Refreshes the user through the settings model's cache controller and writes the returned
 * subscription details into the model's state; any failure is caught and leaves the state as it
 * was.
 */
package app.settings

import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class LoadSubscriptionCoroutine(private val model: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form SettingsLaunchBlock launches (its completion is the launch's own). */
    constructor(model: SettingsViewModel, completion: Continuation<*>?) : this(model)

    /**
     * Ignores the scope and runs the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend fun invoke() {
        val result = runCatching { model.userCacheController.refreshUser(false) }
        result.onSuccess { details ->
            model.state.update { it.copy(subscriptionDetails = details) }
        }
    }
}
