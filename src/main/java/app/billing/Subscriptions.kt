/*
 * Exposes the subscription package's paid check as an extension on SubscriptionDetails, adding no
 * logic of its own.
 */
package app.billing

import app.data.SubscriptionDetails
import subscription.hasActiveSubscription as isPaid

fun SubscriptionDetails.hasActiveSubscription(): Boolean = isPaid(this)
