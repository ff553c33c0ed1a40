/*
 * Navigates to the success story route, passing the file as a single argument string.
 */
package app.home

import app.main.SideRoute
import app.ui.color.NavOptions
import app.ui.color.NavigateWithArgument as NavigateEvent
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.home.HomeViewModel
import viewmodel.eventSender

internal suspend fun HomeViewModel.emitFilePathTask(file: DareFile) {
    // The id and product id are joined with a slash, so id 42 and productId 7 give "42/7".
    eventSender.emit(
        NavigateEvent(
            SideRoute.SUCCESS_STORY,
            "${file.id}/${file.productId}",
            NavOptions(1),
        ),
    )
}
