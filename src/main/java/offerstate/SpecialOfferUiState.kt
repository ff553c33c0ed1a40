/*
 * Exposes a copy-with-defaults of the special offer sheet state under this name.
 */
package offerstate

import app.specialoffer.SpecialOfferState

/** The special offer's sheet state (app.specialoffer.SpecialOfferState) and the compiler's copy with defaults. */
object SpecialOfferUiState {
    /**
     * Passes all three arguments through untouched, a null showBottomSheet included.
     */
    fun copyState(state: SpecialOfferState, showBottomSheet: Boolean?, mask: Int): SpecialOfferState =
        SpecialOfferState.copyWithDefaults(state, showBottomSheet, mask)
}
