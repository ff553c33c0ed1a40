/*
 * Wraps the AppsFlyer singleton with the app context. Every call goes to the one shared instance,
 * so a customer id set here applies to events logged later through any tracker.
 */
package app.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib

/** AppsFlyer: the install's id, the customer id it is tied to, and the events the app logs. */
class AnalyticsTracker(val context: Context) {

    val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * A null id from AppsFlyer becomes an empty string.
     */
    fun getAppsFlyerUid(): String = appsFlyerLib.getAppsFlyerUID(context).orEmpty()

    fun setCustomerUserId(id: String) {
        appsFlyerLib.setCustomerUserId(id)
    }

    fun logEvent(eventName: String, eventValues: HashMap<String, Any>) {
        appsFlyerLib.logEvent(context, eventName, eventValues)
    }

    /** A sign-in through Google or Facebook, as AppsFlyer's login event. */
    fun logSocialAuth() {
        logEvent("af_login", HashMap())
    }
}
