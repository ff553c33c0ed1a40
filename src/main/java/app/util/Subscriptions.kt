/*
 * Adds an extension form of hasActiveSubscription for SubscriptionDetails.
 */
package app.util

import app.data.SubscriptionDetails
import subscription.hasActiveSubscription

fun SubscriptionDetails.isActive(): Boolean = hasActiveSubscription(this)
