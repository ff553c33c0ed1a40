package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Marks one task (file) of a challenge completed. */
@Serializable
data class ChallengeCompletion(
    @SerialName("challenge_id") val challengeId: Int,
    @SerialName("task_id") val taskId: Long,
)
