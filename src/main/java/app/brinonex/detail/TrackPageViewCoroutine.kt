/*
 * Emits a PageViewEvent for the AUTH main route into the view model's container, using
 * defaultPageArgs() and TrackingParams built from 1.
 */
package app.brinonex.detail

import app.main.MainRoute
import app.ui.color.PageViewEvent
import app.ui.color.TrackingParams
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel

class TrackPageViewCoroutine(private val model: DareDetailViewModel) {
    suspend operator fun invoke() {
        model.container.emit(PageViewEvent(MainRoute.AUTH, defaultPageArgs(), TrackingParams(1)))
    }
}
