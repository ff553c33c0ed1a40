/*
 * Decides whether a user or a set of subscription details counts as paid, whether a subscription's
 * end has passed, and whether the win-back offer applies. Each check on non-null details goes
 * through the non-null hasActiveSubscription overload, and the nullable overload counts missing
 * details as unpaid. getSubscriptionDetails turns a null from refreshUser(false) into an
 * IllegalStateException, while loadSubscription elsewhere returns that null as it is.
 */
package subscription

import app.data.ChallengeStatus
import app.data.SubscriptionDetails
import app.data.User

/*
 * The subscription rule, which every paid/unpaid check of the app goes through: a user is paid
 * when the backend says `subscriber` is active or `always_subscribed` is 1. The subscription
 * details (user/subscription) carry no `always_subscribed`, so for them `subscriber` decides.
 */

fun User.hasActiveSubscription(): Boolean = subscriber == ChallengeStatus.Active || alwaysSubscribed == 1

fun hasActiveSubscription(details: SubscriptionDetails): Boolean = details.subscriber == ChallengeStatus.Active

object SubscriptionUtils {
    /**
     * Delegates to the non-null top-level overload, so the object and the free functions share one
     * rule.
     */
    fun isActive(details: SubscriptionDetails): Boolean = hasActiveSubscription(details)

    /** True once the subscription's end (epoch seconds) has passed; details without an end never expire. */
    fun isExpired(details: SubscriptionDetails): Boolean {
        val expireAt = details.subscriptionExpireAt ?: return false
        // The end is in seconds and the clock in milliseconds, so it is scaled by 1000: an end of
        // 1000 becomes 1 000 000 ms and counts as passed once the clock is beyond that.
        return expireAt * 1000 < System.currentTimeMillis()
    }
}

/** The signed-in user's subscription details; fails for a signed-out user or a failed load. */
suspend fun app.imagecache.FileRepository.getSubscriptionDetails(): SubscriptionDetails =
    refreshUser(false) ?: throw IllegalStateException("No signed-in user")

/** Details that could not be had (null) are not an active subscription. */
@JvmName("hasActiveSubscriptionOrNull")
fun hasActiveSubscription(details: SubscriptionDetails?): Boolean = details != null && hasActiveSubscription(details)

/**
 * Whether the one-time subscription offer fits the user (home's purchase check). A guess, as
 * nothing in the tree tells: a user who has bought before and has no active subscription now is
 * won back with the offer; one who never bought is not offered it.
 */
fun isOfferEligible(details: SubscriptionDetails?): Boolean =
    details != null && !hasActiveSubscription(details) && details.purchases.isNotEmpty()
