/*
 * User name update payload built on PlatformId. The serializer creates it with a field-presence
 * mask, and other code creates it directly from two names. Equality and hashing use only the
 * names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.data

import app.request.PlatformId
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable(with = UpdateUserDataSerializer::class)
class UpdateUserData : PlatformId {
    val firstName: String
    val lastName: String

    /**
     * UpdateUserDataSerializer calls this with bits 4 and 8 of seen marking first_name and
     * last_name. A seen of 13 passes, while a seen of 5 gives 5 and 12 = 4 and throws.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        platformId: String?,
        appleId: String?,
        firstName: String,
        lastName: String
    ) : super(seen, platformId, appleId) {
        // first_name and last_name must both have been read
        if (12 != (seen and 12)) {
            throwMissingFieldException(seen, 12, UpdateUserDataSerializer.descriptor)
        }
        this.firstName = firstName
        this.lastName = lastName
    }

    /**
     * Skips the presence check, for code that builds the payload itself.
     */
    constructor(firstName: String, lastName: String) : super() {
        this.firstName = firstName
        this.lastName = lastName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateUserData) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false

        return true
    }

    override fun hashCode() = firstName.hashCode() * 31 + lastName.hashCode()

    override fun toString() = "UpdateUserData(firstName=$firstName, lastName=$lastName)"

    companion object
}
