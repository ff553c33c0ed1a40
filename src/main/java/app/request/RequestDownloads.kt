/*
 * Downloads request body combining product id, category id and a ResultCode type.
 */
package app.request

import app.data.ResultCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestDownloads constructor(
    @SerialName("product_id") val productId: Int = -1,
    @SerialName("category_id") val categoryId: Int = -1,
    @SerialName("type") val type: ResultCode = ResultCode.None
) : PlatformId()
