/*
 * Support-message request serialized by SendSupportMessageRequestSerializer; the suppression lets
 * the decoding constructor call the library-internal throwMissingFieldException, which it raises
 * unless the seen mask holds email, body and subject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SendSupportMessageRequestSerializer::class)
data class RequestSendSupportMessage(val email: String, val body: String, val subject: String) : PlatformId() {
    /** Decoding constructor: email, body and subject (bits 2 to 4 of [seen]) are required. */
    constructor(seen: Int, platformId: String?, appleId: String?, email: String?, body: String?, subject: String?) : this(
        email.also { if ((seen and 0x1c) != 0x1c) throwMissingFieldException(seen, 0x1c, SendSupportMessageRequestSerializer.descriptor) }!!,
        body!!, subject!!,
    )
}
