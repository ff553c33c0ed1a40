package app.navigation

import android.net.Uri

/** The arguments of "file_list/{productId}/{categoryId}/{categoryName}/{isFileDetailsVisible}". */
fun pageArgs(productId: Int, categoryId: Int, categoryName: String?, isFileDetailsVisible: Boolean): String =
    "$productId/$categoryId/${Uri.encode(categoryName.toString())}/$isFileDetailsVisible"
