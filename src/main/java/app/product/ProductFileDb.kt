/*
 * Flat record of one product file: text metadata, owning product id, local file path, and integer
 * flag and download-category fields. image_url is the only nullable value.
 */
package app.product

data class ProductFileDb(
    val id: Long,
    val locale: String,
    val filename: String,
    val original_filename: String,
    val title: String,
    val description: String,
    val duration: String,
    val type_id: Int,
    val image_url: String?,
    val product_id: Long,
    val filePath: String,
    val subscription_only: Int,
    val available: Int,
    val media_type: Int,
    val downloadState: Int,
    val downloadCategoryId: Int,
    val downloadCategoryName: String,
    val downloadCategoryImageUrl: String
)
