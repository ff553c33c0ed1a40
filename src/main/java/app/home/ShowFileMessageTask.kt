/*
 * Navigates to the flow file details route, passing a localized string formatted with the file id,
 * a false flag and the product id.
 */
package app.home

import app.main.MainRoute
import app.ui.color.NavOptions
import app.ui.color.NavigateWithArgument as NavigateEvent
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.home.HomeViewModel
import viewmodel.eventSender
import navigation.formatFileMessage

internal suspend fun HomeViewModel.showFileMessageTask(file: DareFile) {
    // getString resolves the resource through the view model's context, so the text follows that
    // context's current configuration.
    eventSender.emit(
        NavigateEvent(
            MainRoute.FLOW_FILE_DETAILS,
            context.getString(R.string.flow_file_details)
                .formatFileMessage(file.id, false, productId = file.productId),
            NavOptions(1),
        ),
    )
}
