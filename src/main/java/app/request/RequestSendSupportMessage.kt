package app.request

import kotlinx.serialization.Serializable

/**
 * No SerialName annotations, so the JSON keys are the property names email, body and subject.
 */
@Serializable
data class RequestSendSupportMessage(val email: String, val body: String, val subject: String) : PlatformId()
