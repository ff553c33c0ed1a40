/*
 * Passes each mediaController status emission to ProfileStateUpdater while collecting.
 */
package app.profile

import com.torvitor.android.ui.screen.profile.ProfileViewModel

suspend fun ProfileViewModel.profileWatchCoroutine() {
    mediaController.statusStateFlow.collect(ProfileStateUpdater(this, 1))
}
