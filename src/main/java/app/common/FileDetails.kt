/*
 * Routes a tapped media item by its type. A video goes straight to the view model's video
 * playback. Anything else becomes a navigation event for the file details screen, carrying an
 * argument path built from the category name, file id, details-visibility flag and product id.
 */
package app.common

import app.main.MainRoute
import app.playback.MediaItem
import app.player.playVideo
import app.ui.color.NavigateWithArgument
import app.ui.color.NavigationOptions
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import model.MediaType
import routes.ComposableFunctionsC
import w2.c0_2

/** A file the audio player does not play: a video opens in the video player, anything else in its details. */
suspend fun handleFileDetails(viewModel: ProductListViewModel, item: MediaItem) {
    if (item.type == MediaType.Video) {
        viewModel.playVideo(item)
    } else {
        // emit suspends until the event flow accepts the navigation, so the caller resumes only
        // after the event is handed over.
        c0_2.k(viewModel).emit(
            NavigateWithArgument(
                MainRoute.FILE_DETAILS,
                ComposableFunctionsC.buildFileRoute(viewModel.categoryName.toString(), item.id, viewModel.isFileDetailsVisible, item.productId),
                NavigationOptions(1)
            )
        )
    }
}
