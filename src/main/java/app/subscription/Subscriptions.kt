package app.subscription

import app.data.SubscriptionDetails
import subscription.hasActiveSubscription

fun SubscriptionDetails.isPremium(): Boolean = hasActiveSubscription(this)

fun SubscriptionDetails.isFree(): Boolean = !hasActiveSubscription(this)
