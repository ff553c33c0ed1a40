package app.home

import com.torvitor.android.ui.screen.home.HomeViewModel

private suspend fun HomeViewModel.collectFlowState() {
    // Suspends for as long as the flow keeps emitting.
    contentRepository.flow.collect { flow ->
        onFlowValue(flow)
    }
}
