/*
 * Serializable payload holding a single name, which defaults to an empty string.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvitor.android.data.source.newtwork.request.RequestName")
data class RequestName(
    @SerialName("name") val name: String = ""
) {
    companion object
}
