/*
 * Emits a Navigate event to the RECENT side route, with NavigationOptions built from 0, into the
 * view model's container.
 */
package app.brinonex.detail

import app.main.SideRoute
import app.ui.color.Navigate as NavigationEvent
import app.ui.color.NavigationOptions as TrackingParams
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel

class SendPlayerEventCoroutine(private val model: DareDetailViewModel) {
    suspend operator fun invoke() {
        model.container.emit(NavigationEvent(SideRoute.RECENT, TrackingParams(0)))
    }
}
