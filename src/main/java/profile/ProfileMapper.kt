package profile

import app.data.User
import subscription.hasActiveSubscription

object ProfileMapper {
    /** No user (signed out, or not loaded) has no subscription. */
    fun hasSubscription(user: User?): Boolean = user != null && user.hasActiveSubscription()

    fun isSubscribed(user: User): Boolean = user.hasActiveSubscription()

    /** A profile holds a user only while someone is signed in. */
    fun isLoggedIn(user: User?): Boolean = user != null

    /** The name reported for the user's profile. */
    fun toProfile(user: User): String = user.displayName()
}
