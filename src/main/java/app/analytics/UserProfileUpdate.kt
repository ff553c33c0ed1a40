/*
 * Builds the analytics profile from a user that may be absent: with no user, the name and email
 * are empty and the subscription falls back to subscriberType.
 */
package app.analytics

import app.data.User

/** Sends the user's profile to CleverTap with the given subscriber type and language. */
fun updateUserProfile(
    cleverTapController: AnalyticsTracker2,
    user: User?,
    currentLanguage: String,
    subscriberType: String,
) {
    // A firstName X and a lastName Y give the name "X Y". A user whose subscription is null also
    // falls back to subscriberType.
    cleverTapController.setUserProfile(
        name = user?.let { "${it.firstName} ${it.lastName}" }.orEmpty(),
        email = user?.email.orEmpty(),
        subscriberType = subscriberType,
        languageTag = currentLanguage,
        subscription = user?.subscription ?: subscriberType,
    )
}
