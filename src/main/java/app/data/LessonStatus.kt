/*
 * Maps the three store strings to entries; Unknown lacks a @SerialName, so it decodes only from
 * the literal "Unknown".
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The `subscription_locale` of a user: the store the subscription was bought in. */
@Serializable
enum class LessonStatus {
    @SerialName("android") Android,
    @SerialName("ios") Ios,
    @SerialName("web") Web,
    Unknown,
}
