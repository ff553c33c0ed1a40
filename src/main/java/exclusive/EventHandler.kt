package exclusive

import app.subscription.SubscriptionProductState
import app.upgrade.ActivityHolder

/** The exclusive offer screen: the offer once loaded, and where its buy event goes. */
data class EventHandler(
    val subscription: SubscriptionProductState?,
    val onEvent: (ActivityHolder) -> Unit,
)
