package app.specialoffer

/**
 * The special offer's bottom sheet, as the close click reads it (ClickHandlerLambda kind 2): while
 * it shows, the click hides it; else the screen closes.
 */
data class SpecialOfferState(val showBottomSheet: Boolean = false) {
    companion object {
        /** The compiler's copy with defaults: the flag is taken from [showBottomSheet] (null hides the sheet) unless [mask] keeps it. */
        @JvmStatic
        fun copyWithDefaults(state: SpecialOfferState, showBottomSheet: Boolean?, mask: Int): SpecialOfferState =
            if (mask and 4 != 0) state else state.copy(showBottomSheet = showBottomSheet == true)
    }
}
