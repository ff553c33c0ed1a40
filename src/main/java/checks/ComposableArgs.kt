/*
 * Checks a route content lambda's receiver and back stack entry for null before use.
 */
package checks

/** The compiled checks a route's content lambda makes of its receiver and back stack entry. */
object ComposableArgs {
    /** Fails naming the parameter that is null, as the compiler's parameter checks do. */
    fun requireComposableArgs(changed: Number, receiver: Any?, receiverName: String, entry: Any?, entryName: String) {
        // The receiver is checked first, so when both are null the message names receiverName.
        if (receiver == null) throw NullPointerException("Parameter specified as non-null is null: $receiverName")
        // The message format matches Kotlin's own non-null parameter checks.
        if (entry == null) throw NullPointerException("Parameter specified as non-null is null: $entryName")
    }
}
