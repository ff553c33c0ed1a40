package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One file of a playlist request: the file, its product, and the categories it belongs to. */
@Serializable
data class RequestPlaylistFile(
    @SerialName("downloadable") val downloadable: Long,
    @SerialName("product_id") val productId: Int,
    @SerialName("download_category") val downloadCategory: Int,
    @SerialName("product_category") val productCategory: Int,
)
