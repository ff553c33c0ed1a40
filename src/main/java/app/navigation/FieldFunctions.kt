package app.navigation

import android.net.Uri
import app.main.MainRoute
import app.ui.color.NavigateWithArgument
import app.ui.color.NavigationOptions

/** Routes the profile's jobs build. */
object FieldFunctions {
    /** The downloads of a category: download_list/{categoryId}/{categoryName}. */
    fun buildRoute(categoryId: Int, title: String): NavigateWithArgument =
        NavigateWithArgument(MainRoute.DOWNLOAD_LIST, "$categoryId/${Uri.encode(title)}", NavigationOptions())
}
