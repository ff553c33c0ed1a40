/*
 * A sealed registration event whose single case, None, is an object.
 */
package register

/** The registration's one-time event; None when there is nothing to show (StateResetAction's kind 9 resets to it). */
sealed class RegisterEvent {
    object None : RegisterEvent()
}
