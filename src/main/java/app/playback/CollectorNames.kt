/*
 * Supplies thin extension wrappers so playback and promo-offer handlers can read a player's
 * position and queue, set state flows, reach the promo offer view model's collaborators and report
 * purchases to analytics. Each wrapper forwards to one existing member, except two: post casts its
 * argument, and setUserProfile builds an event map.
 */
package app.playback

import androidx.media3.common.Player
import app.analytics.AnalyticsTracker2
import app.analytics.PurchasesRepository
import app.data.User
import app.imagecache.FileRepository
import app.ui.color.PlayingData
import com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

// The names that ViewModelActionHandler's kinds give the players, the lists' playing data, the
// logger and the promo offer's view model.

/** The player's position (ms). */
fun Player.position(): Long = currentPosition

/** The index of the player's current item in its queue. */
fun Player.currentIndex(): Int = currentMediaItemIndex

/** The number of items in the player's queue. */
fun Player.size(): Int = mediaItemCount

/** Logs to every planted tree, under the tag set before. */
fun Timber.Forest.broadcastDebug() = d("The last item of the queue ended")

/** Sets the flow's value to what a collector was handed. */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.post(value: Any?) {
    // The cast to T is unchecked because generics are erased, so the caller must hand over a value
    // of the flow's own type.
    this.value = value as T
}

/** The file the playing data is about. */
val PlayingData.currentPlaybackPosition: Long get() = fileId

/**
 * Each getter reads the view model's field again on every access, so it always reflects the
 * current value.
 */
val PromoOfferViewModel.uiState get() = mutableStatus
val PromoOfferViewModel.repository: PurchasesRepository get() = purchasesRepository
val PromoOfferViewModel.userRepository: FileRepository get() = userCacheController
val PromoOfferViewModel.analytics: AnalyticsTracker2 get() = cleverTapController

/**
 * Members win over extensions in Kotlin, so this unqualified call resolves to the repository's own
 * verifyPurchase and forwards instead of recursing.
 */
suspend fun PurchasesRepository.verifyPurchase(productId: String, token: String, orderId: String, sig: String) =
    verifyPurchase(productId, token, orderId, sig)

/** The signed-in user, read again from the backend after [delayMillis] ms. */
suspend fun FileRepository.fetchUser(force: Boolean, delayMillis: Long): User? = scheduleRefresh(force, delayMillis)

/** Tracks the subscription a purchase gave the user, with its dates as the backend gives them. */
fun AnalyticsTracker2.setUserProfile(subscription: String, end: String?, start: String?) {
    // The subscription is always sent; start and end dates are added only when non-null, so the
    // event carries one to three properties.
    val properties = hashMapOf<String, Any>("subscription" to subscription)
    if (start != null) properties["start_date"] = start
    if (end != null) properties["end_date"] = end
    trackEvent("Subscription_Success", properties)
}

/** Tracks the user's subscriber type after a purchase. */
fun AnalyticsTracker2.onUserLogin(subscriberType: String) =
    trackEvent("subscriber_type", hashMapOf<String, Any>("subscriber_type" to subscriberType))

val User.subscriptionType: String get() = subscription

/** The offer's purchase is over: the store's pending purchase is ended. */
suspend fun PromoOfferViewModel.finish() = billingController.finishPending()
