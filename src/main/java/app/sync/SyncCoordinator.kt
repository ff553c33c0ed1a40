package app.sync

import kotlinx.coroutines.Job

/** A sync in progress: [signal] completes when it ends. */
class SyncCoordinator(@JvmField val signal: Job)
