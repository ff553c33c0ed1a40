package app.vallarel

import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel
import app.ui.dialog.tickerChannel
import kotlinx.coroutines.flow.receiveAsFlow

/** Refreshes the progress on every tick of a 60 ms ticker channel. */
suspend fun delayedRefresh(vm: VallaRelViewModel) {
    // Each tick sets the progress from the player's position (VallaRelUpdater kind 0).
    tickerChannel(60L).receiveAsFlow().collect(VallaRelUpdater(vm, 0))
}
