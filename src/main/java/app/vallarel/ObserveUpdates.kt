package app.vallarel

import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel

/** Collects the updates reported by the connectivity controller. */
suspend fun observeUpdates(vm: VallaRelViewModel) {
    // Each update reconnects and also updates the player.
    vm.connectivityController.updates.collect { triggerConnectivityAttempt(vm, updatePlayer = true) }
}
