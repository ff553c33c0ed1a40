/*
 * Emits a Navigate event to the SEARCH side route, with NavigationOptions built from 0, into the
 * view model's container.
 */
package app.brinonex.detail

import app.main.SideRoute
import app.ui.color.Navigate as NavigationEvent
import app.ui.color.NavigationOptions as TrackingParams
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel

class SendNavigationEventCoroutine(private val model: DareDetailViewModel) {
    suspend operator fun invoke() {
        model.container.emit(NavigationEvent(SideRoute.SEARCH, TrackingParams(0)))
    }
}
