package subscription

import app.imagecache.FileRepository
import app.data.SubscriptionDetails

/** The signed-in user's subscription, from the user cache; null when signed out. */
suspend fun FileRepository.loadSubscription(): SubscriptionDetails? = refreshUser(false)
