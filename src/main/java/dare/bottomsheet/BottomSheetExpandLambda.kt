package dare.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetExpandLambda(
    private val navigator: BottomSheetNavigator
) {
    /**
     * Suspends until the show animation ends; cancelling the caller interrupts it.
     */
    suspend operator fun invoke() {
        // Opens half-expanded when the sheet has that anchor, fully expanded otherwise
        navigator.sheetState.show()
    }
}
