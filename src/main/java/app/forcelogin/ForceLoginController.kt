package app.forcelogin

import app.analytics.DataStorageRepo
import diagnostics.Diagnostics
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Controller that decides when to request a forced redirect to login.
 *
 * Delegates work to LevelAdvanceJob and InitialLimitLoader.
 */
class ForceLoginController(
    internal val storageRepository: DataStorageRepo
) {
    /**
     * SupervisorJob keeps one failed load or advance job from cancelling the scope, so later
     * refresh calls still launch.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Volatile
    internal var refreshCount: Int = 0

    internal var limit: Int = 10

    val channel = MutableSharedFlow<Unit>()

    init {
        // Runs asynchronously; until it finishes, limit keeps its default of 10.
        scope.launch { InitialLimitLoader(this@ForceLoginController).load() }
    }

    /**
     * Call to register a refresh event; when the threshold is reached an event
     * is emitted to the channel.
     */
    fun refresh() {
        refreshCount++
        Logger.instance.tag("ForceLoginController")
        Diagnostics.trace()
        // Each call launches a separate job on Dispatchers.Default that checks the count.
        scope.launch { LevelAdvanceJob(this@ForceLoginController).run() }
    }
}
