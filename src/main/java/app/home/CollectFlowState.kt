/*
 * Passes each deep links flow value to onFlowValue, suspending while collection runs.
 */
package app.home

import com.torvitor.android.ui.screen.home.HomeViewModel

internal suspend fun HomeViewModel.collectFlowState() {
    deepLinksRepository.flow.collect { flow ->
        onFlowValue(flow)
    }
}
