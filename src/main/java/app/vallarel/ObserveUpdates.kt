package app.vallarel

import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel

/** Collects the updates reported by the connectivity controller. */
suspend fun observeUpdates(vm: VallaRelViewModel) {
    // Each update stores the connection state; coming back online loads the files again.
    vm.connectivityController.updates.collect(VallaRelUpdater(vm, 1))
}
