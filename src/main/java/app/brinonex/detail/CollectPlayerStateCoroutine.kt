/*
 * Suspends for good, passing each media controller status to a collector in player-state mode.
 */
package app.brinonex.detail

import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel

class CollectPlayerStateCoroutine(private val model: DareDetailViewModel) {
    /**
     * The Nothing return type means this collect never completes normally.
     */
    suspend operator fun invoke(): Nothing = model.mediaController.statusStateFlow.collect(
            DareDetailStateCollector(model, 1)
    )
}
