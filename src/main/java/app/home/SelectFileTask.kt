/*
 * Emits a navigation event to the dare detail route, with arguments built by dareDetailArgs from
 * the file id and product id.
 */
package app.home

import app.ui.color.NavOptions
import app.ui.color.NavigateWithArgument as NavigateEvent
import com.torvitor.android.ui.screen.home.HomeViewModel
import app.main.MainRoute
import viewmodel.eventSender
import navigation.dareDetailArgs

internal suspend fun HomeViewModel.selectFileTask(id: Long, productId: Int) {
    eventSender.emit(
        NavigateEvent(
            MainRoute.DARE_DETAIL,
            dareDetailArgs(id, productId),
            NavOptions(1),
        ),
    )
}
