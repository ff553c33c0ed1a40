/*
 * Serializable password-reset payload of email, reset token and new password, extending
 * PlatformId.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvitor.android.data.source.newtwork.request.RequestForgotPassword")
data class RequestForgotPassword(
    @SerialName("email") val email: String = "",
    @SerialName("reset_token") val resetToken: String = "",
    @SerialName("new_password") val newPassword: String = ""
) : PlatformId() {
    companion object
}
