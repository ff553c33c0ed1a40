/*
 * Emits a NavigateWithArgument event to the ADD_TO_PLAYLIST route with NavigationOptions built
 * from 1. The argument joins the file id and product id with a slash, so ids 12 and 7 give "12/7".
 */
package app.brinonex.detail

import app.main.MainRoute
import app.ui.color.NavigateWithArgument as PageViewEvent
import app.ui.color.NavigationOptions as TrackingParams
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel

class TrackDareViewCoroutine(private val model: DareDetailViewModel) {
    suspend operator fun invoke() {
        model.container.emit(
            PageViewEvent(
                MainRoute.ADD_TO_PLAYLIST,
                "${model.dareFileId}/${model.productId}",
                TrackingParams(1)
            )
        )
    }
}
