/*
 * Serializable error payload holding a boolean status flag and a message.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvitor.android.data.source.newtwork.response.ErrorResponse")
data class ErrorResponse(
    val status: Boolean,
    val message: String,
)
