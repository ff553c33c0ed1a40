package paths

import android.net.Uri
import app.navigation.pageArgs

/**
 * The arguments of file_details/{categoryName}/{dareFileId}/{isFileDetailsVisible}/{isCategoryFile}/
 * {isFileFavorite}/{productId} for a file that is a category's product.
 */
fun fileDetailsPath(categoryName: String, fileId: Long, isFileDetailsVisible: Boolean, productId: Int): String =
    "${Uri.encode(categoryName)}/$fileId/$isFileDetailsVisible/true/false/$productId"

/** The arguments of file_list/{productId}/{categoryId}/{categoryName}/{isFileDetailsVisible}. */
fun fileListPath(productId: Int, categoryId: Int, categoryName: String, isFileDetailsVisible: Boolean): String =
    pageArgs(productId, categoryId, categoryName, isFileDetailsVisible)
