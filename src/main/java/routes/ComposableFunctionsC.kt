package routes

import android.net.Uri

/**
 * A shrunk grab-bag class of the decompiled code: its members here build the arguments of the
 * routes that open a file.
 */
object ComposableFunctionsC {
    /**
     * "file_details/{categoryName}/{dareFileId}/{isFileDetailsVisible}/{isCategoryFile}/{isFileFavorite}/{productId}":
     * a file opened from a list, neither a category's own file nor a favourite.
     */
    fun buildFileRoute(categoryName: String, fileId: Long, videoDetailsNeeded: Boolean, productId: Int): String =
        "${Uri.encode(categoryName)}/$fileId/$videoDetailsNeeded/false/false/$productId"

    /** "audio_player/{dareFileId}/{productId}". */
    fun fileRoute(fileId: Long, productId: Int): String = "$fileId/$productId"

    /** The arguments of file_details, as [buildFileRoute] makes them. */
    fun buildRoute(categoryName: String, fileId: Long, isFileDetailsVisible: Boolean, productId: Int): String =
        buildFileRoute(categoryName, fileId, isFileDetailsVisible, productId)
}

/** The arguments of file_details for a file opened from a list. */
fun fileDetailsRoute(categoryName: String, fileId: Long, isFileDetailsVisible: Boolean, productId: Int): String =
    ComposableFunctionsC.buildFileRoute(categoryName, fileId, isFileDetailsVisible, productId)
