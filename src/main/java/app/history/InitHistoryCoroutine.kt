package app.history

import com.torvitor.android.ui.screen.history.HistoryViewModel

/**
 * Order matters: subscription is checked before files load, and items refresh last.
 */
suspend fun HistoryViewModel.initHistoryCoroutine() {
    checkSubscription()
    loadFiles()
    refreshItems()
}
