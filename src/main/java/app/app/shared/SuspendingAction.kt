package app.shared

import kotlinx.coroutines.CoroutineScope
import platform.Sessions

/** Builds the suspending block that hands [block] to [Sessions.establish] for [owner]; it never returns normally. */
fun suspendingAction(
    owner: SessionOwner,
    block: Function2<Any?, Any?, Any?>
): suspend CoroutineScope.() -> Nothing = {
    Sessions.establish(owner, block)
}
