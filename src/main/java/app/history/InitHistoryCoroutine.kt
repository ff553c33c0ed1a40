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


/** [initHistoryCoroutine] in the shape the lifecycle handler launches it (the continuation is not used). */
class InitHistoryCoroutine(private val viewModel: HistoryViewModel, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.initHistoryCoroutine()
}
