package route

import android.net.Uri

/**
 * The arguments of the file details route
 * ({categoryName}/{dareFileId}/{isFileDetailsVisible}/{isCategoryFile}/{isFileFavorite}/{productId}).
 */
fun buildRoute(categoryName: String, fileId: Long, isFileDetailsVisible: Boolean, productId: Int): String =
    "${Uri.encode(categoryName)}/$fileId/$isFileDetailsVisible/false/false/$productId"
