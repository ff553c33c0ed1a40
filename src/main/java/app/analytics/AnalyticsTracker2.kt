/*
 * Wraps the CleverTap SDK to record screen views, button taps, push-notification toggles and
 * subscription outcomes, and to send user profile fields. Each helper builds a string-keyed
 * property map and hands it to a trackEvent overload. That overload runs prepareTracking and
 * forceLoginController.refresh before pushing the event. The cleverTap field is fetched once at
 * construction and configured in init. subscribe also posts the email as JSON through a lazily
 * built Ktor client.
 */
package app.analytics

import android.app.NotificationManager
import android.content.Context
import app.analytics.model.ScreenName
import app.analytics.SubscribeEmailRequest as SubscribeRequest
import app.analytics.EmailDataRequest as Subscriber
import app.forcelogin.ForceLoginController
import app.locale.currentAppLocale
import app.text.formatLabel
import app.tracking.prepareTracking
import com.clevertap.android.sdk.CleverTapAPI
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import timber.log.Timber
import java.util.Calendar

/**
 * Sends analytics events and user profile data to CleverTap.
 */
class AnalyticsTracker2(
    val context: Context,
    val forceLoginController: ForceLoginController
) {
    /**
     * May be null; every use goes through ?. so a missing instance turns pushes into no-ops rather
     * than crashes.
     */
    val cleverTap: CleverTapAPI? = CleverTapAPI.getDefaultInstance(context)

    /**
     * Built only on first access, so a tracker that never calls subscribe never creates the
     * client.
     */
    private val httpClient: HttpClient by lazy {
        app.mediaplayer.ViewModelActionLambda(2, this).invoke() as HttpClient
    }

    init {
        // Notification channel and debug setup are skipped when no default instance exists.
        if (cleverTap != null) {
            cleverTap.enableDeviceNetworkInfoReporting(true)
            CleverTapAPI.createNotificationChannel(
                context,
                "general",
                "General",
                "General notifications",
                NotificationManager.IMPORTANCE_DEFAULT,
                true
            )
            CleverTapAPI.setDebugLevel(2)
        }
    }

    fun trackScreenView(screenName: ScreenName) {
        val properties = HashMap<String, Any>()
        properties["screen_name"] = formatLabel(screenName.value.lowercase())
        trackEvent("All_Screens", properties)
    }

    /**
     * Looks up the default instance again rather than using the field, and returns an empty string
     * when there is none.
     */
    fun getCleverTapId(): String =
        CleverTapAPI.getDefaultInstance(context)?.cleverTapID ?: ""

    fun setUserProfile(
        name: String,
        email: String,
        subscriberType: String,
        languageTag: String,
        subscription: String
    ) {
        val profile = HashMap<String, Any>()
        profile["Name"] = name
        profile["Email"] = email
        profile["subscription_type"] = subscriberType
        profile["subscriber_type"] = subscriberType
        profile["subscription"] = subscription
        CleverTapAPI.getDefaultInstance(context)?.onUserLogin(profile)
    }

    fun trackHomeButton(screenName: ScreenName) {
        val properties = HashMap<String, Any>()
        properties["button_name"] = screenName.value
        trackEvent("Screen_Home", properties)
    }

    fun trackEvent(eventName: String) {
        // Any exception from these steps is caught and discarded, so tracking never throws to
        // callers. prepareTracking and the refresh still run when cleverTap is null.
        runCatching {
            Timber.tag("CleverTap")
            prepareTracking()
            forceLoginController.refresh()
            cleverTap?.pushEvent(eventName)
        }
    }

    fun trackEvent(eventName: String, properties: HashMap<String, Any>) {
        runCatching {
            Timber.tag("CleverTap")
            prepareTracking()
            forceLoginController.refresh()
            cleverTap?.pushEvent(eventName, properties)
        }
    }

    /**
     * The caller chooses the key, so each toggle event carries exactly one entry, propertyName
     * mapped to state.
     */
    fun trackPushNotificationToggle(propertyName: String, state: String) {
        val properties = HashMap<String, Any>()
        properties[propertyName] = state
        trackEvent("Button_Push_Notifications", properties)
    }

    suspend fun subscribe(email: String) {
        val profile = HashMap<String, Any>()
        profile["Email"] = email
        // Nothing here is wrapped in runCatching, so a failed request surfaces as an exception
        // from this suspend call. The profile update happens before the post.
        CleverTapAPI.getDefaultInstance(context)?.onUserLogin(profile)
        // The system property app.subscribeUrl, where set, sends it to another server (the stub server in tests and runs).
        httpClient.post(System.getProperty("app.subscribeUrl") ?: "https://api.clevertap.com/1/subscribe") {
            contentType(ContentType.Application.Json)
            // The single email becomes a one-element list in the request body.
            setBody(SubscribeRequest(listOf(Subscriber(email))))
        }
    }

    // Dates are given in seconds since the epoch.
    fun trackSubscriptionSuccess(subscription: String, startDate: Long?, endDate: Long?) {
        val properties = HashMap<String, Any>()
        properties["subscription"] = subscription
        // A null date leaves its key out of the map.
        if (startDate != null) {
            val calendar = Calendar.getInstance(currentAppLocale())
            // Scales seconds to milliseconds: 90 becomes 90000. The stored text comes from
            // Date.toString, so its format and time zone come from Date, not the Calendar's
            // locale.
            calendar.timeInMillis = startDate * 1000L
            properties["start_date"] = calendar.time.toString()
        }
        if (endDate != null) {
            val calendar = Calendar.getInstance(currentAppLocale())
            calendar.timeInMillis = endDate * 1000L
            properties["end_date"] = calendar.time.toString()
        }
        trackEvent("Subscription_Success", properties)
    }
}
