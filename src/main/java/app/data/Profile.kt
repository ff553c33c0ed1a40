/*
 * Holds an email, two names and a login type on top of the two identifiers passed to PlatformId,
 * and ProfileSerializer builds it from a presence mask.
 */
package app.data

import app.request.PlatformId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ProfileSerializer::class)
class Profile : PlatformId {
    val email: String
    val firstName: String
    val lastName: String
    val loginType: LoginType

    // Elements whose bit is unset in seen0 were absent from the input and take their defaults
    constructor(
        seen0: Int,
        platformId: String?,
        appleId: String?,
        email: String?,
        firstName: String?,
        lastName: String?,
        loginType: LoginType?,
    ) : super(seen0, platformId, appleId) {
        // Bits 4, 8, 0x10 and 0x20 stand for elements 2 to 5, while bits 1 and 2 belong to the two
        // ids passed to super. A set bit with a null value throws at !!. With seen0 = 5, email is
        // kept, both names are empty and loginType is LoginType.Email.
        this.email = if ((seen0 and 4) == 0) "" else email!!
        this.firstName = if ((seen0 and 8) == 0) "" else firstName!!
        this.lastName = if ((seen0 and 0x10) == 0) "" else lastName!!
        this.loginType = if ((seen0 and 0x20) == 0) LoginType.Email else loginType!!
    }

    companion object {
        /**
         * Only index 5 needs its own serializer; the string slots stay null.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(
                null,
                null,
                null,
                null,
                null,
                LoginType.Companion.serializer()
            )
    }

    /**
     * Equality, hashCode and toString look only at the four fields declared here and ignore the
     * inherited ids.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Profile) return false

        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (loginType != other.loginType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + loginType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Profile(email=$email, firstName=$firstName, lastName=$lastName, loginType=$loginType)"
    }
}
