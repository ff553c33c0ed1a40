/*
 * Maps an integer kind to a fixed click event and forwards that event through a handler cast to
 * accept any value.
 */
package app.ui.webinar

import app.brinonex.detail.DareDetailConstants
import app.vallarel.VallaRelOpen
import app.vallarel.VallaRelRefresh
import app.exclusiveoffer.ExclusiveOfferClick

// Builds a click callback that passes the event selected by [kind] to [handler].
@Suppress("UNCHECKED_CAST")
fun dispatch(kind: Int, handler: (Nothing) -> Any?): () -> Unit {
    // Unchecked cast, so the handler must accept every event type that its kind can send.
    val action = handler as (Any) -> Any?
    return {
        // Kinds 1 and 10 both send CLOSE, 2 and 11 send DOWNLOAD, and 5, 6 and 12 send BACK; any
        // other value, negatives included, sends COMPLETE.
        when (kind) {
            0 -> action(DragEndAction)
            1 -> action(DareDetailConstants.CLOSE)
            2 -> action(DareDetailConstants.DOWNLOAD)
            3 -> action(DareDetailConstants.FAVORITE)
            4 -> action(DareDetailConstants.SHARE)
            5 -> action(DareDetailConstants.BACK)
            6 -> action(DareDetailConstants.BACK)
            7 -> action(VallaRelRefresh)
            8 -> action(VallaRelOpen)
            9 -> action(ExclusiveOfferClick)
            10 -> action(DareDetailConstants.CLOSE)
            11 -> action(DareDetailConstants.DOWNLOAD)
            12 -> action(DareDetailConstants.BACK)
            else -> action(DareDetailConstants.COMPLETE)
        }
    }
}
