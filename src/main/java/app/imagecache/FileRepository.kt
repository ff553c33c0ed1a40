/*
 * Keeps the signed-in user's subscription details and session record in memory behind one mutex,
 * and reloads them through the session handler only when they are absent or forced. refreshUser
 * and refreshSession both set currentUser and pass a changed subscription id to the storage
 * repository's insertRecord. refreshSession also builds currentUser from the loaded session.
 * scheduleRefresh waits first, then runs refreshSession with loading enabled.
 */
package app.imagecache

import app.analytics.UserSessionHandler
import app.analytics.DataStorageRepo
import app.data.TokensHolder
import app.data.User
import app.data.SubscriptionDetails
import app.auth.isLoggedIn
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FileRepository(
  val userRepository: UserSessionHandler,
  val storageRepository: DataStorageRepo,
  val tokensHolder: TokensHolder,
) {

  /** Id last handed to the storage repository. */
  var currentUserId: String? = null
  var currentUser: SubscriptionDetails? = null
  var currentSession: User? = null
  /**
   * The mutex is not reentrant, so a locked method here that called another locked method would
   * suspend forever.
   */
  val mutex = Mutex()

  /** The user preferences' store (the profile writes its rate-us flag there: ProfileRefresher). */
  val dataStore get() = storageRepository.dataStorage.dataStore

  suspend fun clearCurrentUser() {
    mutex.withLock {
      this.currentUser = null
    }
  }

  suspend fun refreshUser(force: Boolean): SubscriptionDetails? = mutex.withLock {
    if (force) {
      currentUserId = null
      currentUser   = null
    }
    val current = currentUser
    if (current != null) {
      return current
    }

    val loggedIn = isLoggedIn(tokensHolder)
    if(!loggedIn) { currentUserId = null; return null}

    // A failed load yields null
    runCatching {
      val record = userRepository.loadUserSettings()
      currentUser = record
      val id = record.subscription
      // insertRecord runs only when the id changes, so reloading the same id skips it; force
      // resets currentUserId to null, so a forced reload always inserts.
      if (currentUserId != id) {
        currentUserId = id
        storageRepository.insertRecord(id)
      }
      record
    }.getOrNull()
  }

  suspend fun refreshSession(
    force: Boolean,
    delayRequests: Boolean,
  ): User? = mutex.withLock {
    // With delayRequests false, the cached session is returned as is, including null, and force is
    // ignored.
    if(!delayRequests) return currentSession
    if (force) {
      currentUserId = null
      currentUser   = null
      currentSession = null
    }

    val current = currentSession
    if (current != null) {
      return current
    }

    val loggedIn = isLoggedIn(tokensHolder)
    if(!loggedIn) { currentUserId = null; currentUser = null;  return null }
    // A failed load yields null
    runCatching {
      val record = userRepository.loadUser()
      currentSession = record
      // Copying these fields lets a later refreshUser return the cached details without loading
      // settings.
      currentUser = SubscriptionDetails(
        subscriber = record.subscriber,
        subscriberType = record.subscriberType,
        subscription = record.subscription,
        subscriptionLocale = record.subscriptionLocale,
        subscriptionExpireAt = record.subscriptionExpireAt,
        subscriptionStartAt = record.subscriptionStartAt,
        subscriptionProducts = record.subscriptionProducts,
      )
      val id = record.subscription
      if (currentUserId != id) {
        currentUserId = id
        storageRepository.insertRecord(id)
      }

      record
    }.getOrNull()
  }
  suspend fun scheduleRefresh(
    force: Boolean,
    delayMillis: Long,
  ): User? {
    // The delay runs before the lock is taken, so waiting does not block other callers.
    delay(delayMillis)
    return refreshSession(force, true)
  }
}
