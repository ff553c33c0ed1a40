package newsletter

import subscription.SubscriptionStatus

/** The newsletter form: the address last submitted and how its sign-up went. */
data class SubscriptionState(
    val email: String,
    val inputState: SubscriptionStatus,
)
