/*
 * Runs screen setup in a fixed order: the access state loads first, then the file is resolved.
 */
package app.brinonex.detail

import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel

internal class DetailInitSequence(
    private val viewModel: DareDetailViewModel,
) {
    suspend operator fun invoke() {
        DareDetailViewModel.loadAccessState(viewModel)
        DareDetailViewModel.resolveFile(viewModel)
    }
}
