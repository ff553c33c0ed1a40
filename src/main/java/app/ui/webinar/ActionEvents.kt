/*
 * Declares three marker event objects, and RETRY reaches RetryEvent from ActionEvent.
 */
package app.ui.webinar

/** The events of EventActionLambda kinds 27 to 29 (kind 28 is ActionLambda kind 0's icon button); no screen of the tree handles them. */
object RetryEvent

val ActionEvent.RETRY: RetryEvent get() = RetryEvent

object ActionEvent2

object ActionEvent3
