/*
 * Builds a route's argument path from a file's id and product id, joined by a slash.
 */
package arguments

import com.torvitor.android.data.source.newtwork.response.DareFile

/** The argument path of a route that takes a file: "{dareFileId}/{productId}". */
object DefaultArguments {
    fun create(file: DareFile): String = "${file.id}/${file.productId}"
}
