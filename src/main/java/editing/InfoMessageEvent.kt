/*
 * Both cases are singletons, so callers can compare events by identity.
 */
package editing

/** A note the edit-profile screen shows once: nothing, or that the profile was saved. */
sealed class InfoMessageEvent {
    object None : InfoMessageEvent()
    object ProfileUpdated : InfoMessageEvent()
}
