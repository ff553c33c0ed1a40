/*
 * Registration request that adds email, password, first_name and last_name to the inherited
 * platform fields, each defaulting to an empty string. The first constructor is for callers and
 * leaves the platform fields at their defaults. The second is used by
 * RegistrationRequestSerializer, which passes a bit mask of the elements it decoded.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RegistrationRequestSerializer::class)
class RequestRegistration : PlatformId {
    @SerialName("email")
    val email: String
    @SerialName("password")
    val password: String
    @SerialName("first_name")
    val firstName: String
    @SerialName("last_name")
    val lastName: String

    constructor(
        email: String = "",
        password: String = "",
        firstName: String = "",
        lastName: String = ""
    ) : super() {
        this.email = email
        this.password = password
        this.firstName = firstName
        this.lastName = lastName
    }

    // Decoding constructor: a field whose bit (2 to 5) is not set in [seen] falls back to "".
    constructor(
        seen: Int,
        platformId: String?,
        appleId: String?,
        email: String?,
        password: String?,
        firstName: String?,
        lastName: String?
    ) : super(seen, platformId, appleId) {
        // Masks 4, 8, 0x10 and 0x20 are the bits the serializer sets for indices 2 to 5. With seen
        // = 12, only email and password are taken from the arguments and the names stay empty.
        this.email = if ((seen and 4) == 0) "" else email!!
        this.password = if ((seen and 8) == 0) "" else password!!
        this.firstName = if ((seen and 0x10) == 0) "" else firstName!!
        this.lastName = if ((seen and 0x20) == 0) "" else lastName!!
    }

    override fun toString(): String = "RequestRegistration(email=$email, password=$password, firstName=$firstName, lastName=$lastName)"

    /**
     * Only the four registration fields take part in equality and hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RequestRegistration &&
                email == other.email &&
                password == other.password &&
                firstName == other.firstName &&
                lastName == other.lastName
    }

    override fun hashCode(): Int {
        var gene = email.hashCode()
        gene = gene * 31 + password.hashCode()
        gene = gene * 31 + firstName.hashCode()
        gene = gene * 31 + lastName.hashCode()
        return gene
    }

    companion object
}
