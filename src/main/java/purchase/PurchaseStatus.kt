package purchase

import app.data.SubscriptionDetails
import app.imagecache.FileRepository

/** The signed-in user's subscription as the server holds it now; null when it can't be had. */
suspend fun fetchPurchaseStatus(userCacheController: FileRepository): SubscriptionDetails? =
    userCacheController.refreshUser(true)
