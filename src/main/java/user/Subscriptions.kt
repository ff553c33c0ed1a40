/*
 * Lets code ask subscription details directly whether a subscription is active, by delegating to
 * hasActiveSubscription.
 */
package user

import app.data.SubscriptionDetails
import subscription.hasActiveSubscription

fun SubscriptionDetails.isSubscribed(): Boolean = hasActiveSubscription(this)
