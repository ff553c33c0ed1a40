package app.category

import android.net.Uri
import androidx.navigation.NavOptionsBuilder
import app.main.MainRoute
import app.ui.color.NavigateWithArgument

/** The decompiled code's holder of the download list's event. */
object FieldFunctions {
    /** The downloads of category [id] ("download_list/{categoryId}/{categoryName}"). */
    fun categoryEvent(id: Int, name: String, options: (NavOptionsBuilder) -> Unit): NavigateWithArgument =
        NavigateWithArgument(MainRoute.DOWNLOAD_LIST, "$id/${Uri.encode(name)}", options)
}
