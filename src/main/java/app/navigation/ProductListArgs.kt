package app.navigation

import android.net.Uri

/** The arguments of product_list/{categoryId}/{categoryName}/{isFileDetailsVisible}. */
fun productListArgs(categoryId: Int?, categoryName: String?, isFileDetailsVisible: Boolean): String =
    "$categoryId/${Uri.encode(categoryName.orEmpty())}/$isFileDetailsVisible"
