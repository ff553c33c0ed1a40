package app.navigation

import android.net.Uri
import androidx.navigation.NavOptionsBuilder
import app.main.MainRoute
import app.ui.color.NavigateWithArgument
import app.ui.color.NavigationOptions

/** Routes the profile's and the details' jobs build. */
object FieldFunctions {
    /** The downloads of a category: download_list/{categoryId}/{categoryName}. */
    fun buildRoute(categoryId: Int, title: String): NavigateWithArgument =
        NavigateWithArgument(MainRoute.DOWNLOAD_LIST, "$categoryId/${Uri.encode(title)}", NavigationOptions())

    /** The downloads of category [id], with the navigation's [options]. */
    fun downloadCategoryEvent(id: Int, name: String, options: (NavOptionsBuilder) -> Any?): NavigateWithArgument =
        NavigateWithArgument(MainRoute.DOWNLOAD_LIST, "$id/${Uri.encode(name)}") { options(it) }
}
