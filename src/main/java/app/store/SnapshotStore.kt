package app.store

import java.util.concurrent.atomic.AtomicReference

/** A state a collector keeps: the [current] snapshot, replaced by each one the flow emits. */
class SnapshotStore {
    val current = AtomicReference<Snapshot?>(null)
}

/** One emitted state of a [SnapshotStore]. */
typealias Snapshot = Any
