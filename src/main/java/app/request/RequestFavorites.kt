/*
 * Serializable request that names a product and a category by integer id together with a
 * ResultCode type, sent under snake_case keys, with no defaults.
 */
package app.request

import app.data.ResultCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvitor.android.data.source.newtwork.request.RequestFavorites")
data class RequestFavorites(
    @SerialName("product_id") val productId:Int,
    @SerialName("category_id") val categoryId:Int,
    val type:ResultCode,
):PlatformId()
