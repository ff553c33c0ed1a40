/*
 * Emits one IndexedColorState, built from a fixed resource id, into the view model's UI event
 * stream each time run is called.
 */
package app.specialoffer

import app.ui.color.IndexedColorState
import app.ui.event.uiEvents
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel

class ErrorDialogFlow(
    private val specialOfferViewModel: SpecialOfferViewModel
) {
    suspend fun run() {
        uiEvents(specialOfferViewModel).emit(IndexedColorState(2131887055))
    }
}
