package app.category

import androidx.navigation.NavOptionsBuilder
import app.ui.color.NavigateWithArgument

/** The decompiled code's holder of the download list's event (app.navigation's, under this name). */
object FieldFunctions {
    /** The downloads of category [id] ("download_list/{categoryId}/{categoryName}"). */
    fun categoryEvent(id: Int, name: String, options: (NavOptionsBuilder) -> Any?): NavigateWithArgument =
        app.navigation.FieldFunctions.downloadCategoryEvent(id, name, options)
}
