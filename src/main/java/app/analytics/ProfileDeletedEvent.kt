/*
 * Sends Profile_Deleted with the subscription type, the device id and the user id converted to a
 * string.
 */
package app.analytics

/** Records in CleverTap that the user deleted the account. */
fun trackProfileDeleted(cleverTapController: AnalyticsTracker2, userType: String, deviceId: String, userId: Any) {
    cleverTapController.trackEvent(
        "Profile_Deleted",
        hashMapOf("subscription_type" to userType, "device_id" to deviceId, "user_id" to userId.toString()),
    )
}
