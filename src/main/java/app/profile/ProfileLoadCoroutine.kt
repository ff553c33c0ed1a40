package app.profile

import com.torvitor.android.ui.screen.profile.ProfileViewModel

class ProfileLoadCoroutine(
    private val model: ProfileViewModel,
) : suspend (Gd.I_2) -> Unit {
    override suspend fun invoke(scope: Gd.I_2) {
        // Collection suspends for as long as isConnected keeps emitting, so this coroutine lives
        // until its scope is cancelled.
        model.isConnected.collect(ProfileStateUpdater(model, 0))
    }
}
