package app.vallarel

import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel
import kotlinx.coroutines.flow.receiveAsFlow

/** Refreshes the UI state on every tick of a 60-interval ticker channel. */
suspend fun delayedRefresh(vm: VallaRelViewModel) {
    // Unlike the first load, ticks refresh without the active challenge.
    tickerChannel(60L).receiveAsFlow().collect { refreshUiState(vm, withActiveChallenge = false) }
}
