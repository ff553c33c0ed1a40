package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Marks one task (file) of a challenge completed. */
@Serializable
data class ChallengeCompletion(
    @SerialName("challenge_id") val challengeId: Int,
    @SerialName("task_id") val taskId: Long,
) {
    /** The completion of the task of a challenge's media ([mediaId]), as the player sends it. */
    constructor(challengeId: Int, mediaId: Int) : this(challengeId, mediaId.toLong())
}
