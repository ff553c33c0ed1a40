package billing

import app.data.SubscriptionDetails
import subscription.hasActiveSubscription

/** Unknown details (not loaded, signed out) count as unpaid. */
fun isSubscribed(details: SubscriptionDetails?): Boolean = details != null && hasActiveSubscription(details)
