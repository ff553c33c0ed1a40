/*
 * Maps the serialized values completed and not_completed to constants; Unknown keeps its own name.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether the user has completed a file. */
@Serializable
enum class CompletedState {
    @SerialName("completed") Completed,
    @SerialName("not_completed") NotCompleted,
    Unknown,
}
