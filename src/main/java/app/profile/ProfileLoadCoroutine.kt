/*
 * Collects model.isConnected, skips nulls, and passes each value to a ProfileStateUpdater built
 * with 0. This suspends for as long as the flow keeps emitting.
 */
package app.profile

import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.flow.filterNotNull

class ProfileLoadCoroutine(
    private val model: ProfileViewModel,
) : suspend (Gd.I_2) -> Unit {
    override suspend fun invoke(scope: Gd.I_2) {
        model.isConnected.filterNotNull().collect(ProfileStateUpdater(model, 0))
    }
}
