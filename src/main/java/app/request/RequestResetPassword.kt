/*
 * Password-reset request carrying an email on top of the inherited platform fields, empty by
 * default; ResetPasswordRequestSerializer builds it through the second constructor when decoding.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ResetPasswordRequestSerializer::class)
class RequestResetPassword : PlatformId {
    @SerialName("email")
    val email: String

    constructor(email: String = "") : super() {
        this.email = email
    }

    // Decoding constructor: email falls back to "" when bit 2 of [seen] is not set.
    constructor(platformId: String?, seen: Int, appleId: String?, email: String?) : super(seen, platformId, appleId) {
        // Bit 4 marks a decoded email; only then is the argument asserted non-null.
        this.email = if ((seen and 4) == 0) "" else email!!
    }

    override fun toString(): String = "RequestResetPassword(email=$email)"

    /**
     * Equality and hash use email alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RequestResetPassword &&
                email == other.email
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    companion object
}
