/*
 * Sets the controller's refresh limit from the stored audio count, capped at ten, so 25 gives 10.
 */
package app.forcelogin

import kotlin.math.min

internal class InitialLimitLoader(private val controller: ForceLoginController) {

    suspend fun load() {
        val saved = controller.storageRepository.dataStorage.readAudioCount()
        controller.limit = min(saved, 10)
    }
}
