/*
 * Maps the serialized values audio and video to constants; Unknown serializes under its own name.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A file's media: its `file_type`. */
@Serializable
enum class MediaType {
    @SerialName("audio") Audio,
    @SerialName("video") Video,
    Unknown,
}
