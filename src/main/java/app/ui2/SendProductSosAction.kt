/*
 * Turns a chosen product into a navigation command for the SOS view model: a product with a file
 * opens the details of its first file, any other product opens the file list, and both pop the
 * back stack up to the file list route.
 */
package app.ui2

import app.main.MainRoute
import app.main.id
import app.ui.color.NavigationCommand
import app.ui.color.NavigationOptions
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.sos.SosViewModel

        suspend fun SosViewModel.sendProductSosAction(product: Product) {
            // The current category may be null, so its name and id are read with safe calls and
            // passed on as empty or null.
            with(events.value.category) {
                if (product.hasFile) {
                    // If the product reports a file but its file list is empty, nothing is
                    // emitted.
                    product.files.firstOrNull()?.let { file ->
                        val message = navArgs.buildFileMessage(
                            name = this?.name.orEmpty(),
                            id = file.id,
                            autoPlay = true,
                            offset = file.productId
                        )

                        eventChannel.emit(
                            NavigationCommand(
                                route = MainRoute.FILE_DETAILS,
                                argument = message,
                                options = NavigationOptions(popUpToRoute = MainRoute.FILE_LIST.id)
                            )
                        )
                    }
                } else {
                    val message = navArgs.buildProductMessage(product.id, this?.id, this?.name, true)

                    eventChannel.emit(
                        NavigationCommand(
                            route = MainRoute.FILE_LIST,
                            argument = message,
                            options = NavigationOptions(popUpToRoute = MainRoute.FILE_LIST.id)
                        )
                    )
                }
            }
        }
