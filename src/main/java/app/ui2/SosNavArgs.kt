package app.ui2

import android.net.Uri

/** The SOS view model's route arguments: the paths after file_details/ and file_list/ that their routes read. */
class SosNavArgs {
    /** A file's details: category name, file id, autoplay, the player's full screen, not from downloads, the file's product. */
    fun buildFileMessage(name: String, id: Long, autoPlay: Boolean, offset: Int): String =
        "${Uri.encode(name)}/$id/$autoPlay/true/false/$offset"

    /** A product's file list: product id, category id and name, autoplay. */
    fun buildProductMessage(productId: Int, categoryId: Int?, categoryName: String?, autoPlay: Boolean): String =
        "$productId/${categoryId ?: -1}/${Uri.encode(categoryName.orEmpty())}/$autoPlay"
}

/** Whether the product opens its only file directly rather than its file list. */
val com.torvitor.android.data.source.newtwork.response.Product.hasFile: Boolean get() = filesCount == 1 && files.isNotEmpty()
