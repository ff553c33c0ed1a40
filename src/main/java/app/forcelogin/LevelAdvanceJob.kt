/*
 * Once refreshes reach the controller's limit, this resets the count, raises the limit to the next
 * ForceLoginLevel value, emits on the controller's channel and records the new level in storage.
 */
package app.forcelogin

import diagnostics.Diagnostics
import logging.Logger
import kotlin.math.min

internal class LevelAdvanceJob(private val controller: ForceLoginController) {

    suspend fun run() {
        if (controller.refreshCount < controller.limit) {
            return
        }
        controller.refreshCount = 0
        val currentLimit = controller.limit
        // moves to the level after the matching one, or to _20 when none matches
        val current = ForceLoginLevel.entries.firstOrNull { it.value == currentLimit }
        val level = if (current != null) {
            // Here min keeps the last entry when the limit already matches it, so the limit stops
            // rising there.
            ForceLoginLevel.entries[min(current.ordinal + 1, ForceLoginLevel.entries.lastIndex)]
        } else {
            ForceLoginLevel._20
        }
        controller.limit = level.value
        controller.channel.emit(Unit)
        controller.storageRepository.dataStorage.bumpCounter(level)
        Logger.instance.tag("ForceLoginController")
        Diagnostics.trace()
    }
}
