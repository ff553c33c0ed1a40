/*
 * One listener object serves three SDK callbacks; data only records which one it was built for.
 * Each override casts target to the type it needs, so a target of another type throws
 * ClassCastException. Remote Config's result sets the paywall variant, AppsFlyer's queues a deep
 * link, and Facebook Graph's sets the profile avatar.
 */
package app.callback

import android.net.Uri
import com.torvitor.android.ui.MainViewModel
import app.analytics.RemoteConfigSetup
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import data.PaywallType
import logging.Logger

/**
 * The app's own kinds of the merged callback of MultiCallback.kt (whose other kinds are library
 * internals): [data] picks the kind, [target] is what it works on.
 * 6: Remote Config's fetch-and-activate finished; target a RemoteConfigSetup.
 * 28: AppsFlyer's deep-link answer; target the MainViewModel, whose DeepLinksRepository queues the link.
 * 8: Facebook's "me" answer; target the ProfileViewModel whose avatar is the user's Graph picture.
 */
class MultiCallback(@JvmField val data: Int, @JvmField val target: Any?) : OnCompleteListener<Boolean>,
    DeepLinkListener, GraphRequest.GraphJSONObjectCallback {

    /** Puts the paywall variant named under "subscription" into the setup's flow; Testimonials when none matches. */
    override fun onComplete(task: Task<Boolean>) {
        target as RemoteConfigSetup
        // A failed task leaves the paywall state untouched.
        if (task.isSuccessful) {
            val key = target.remoteConfig.getString("subscription")
            // A fetched string equal to no variant's key falls back to Testimonials. Assigning
            // value is what lets the flow's collectors see the new variant.
            target.configScope.value = PaywallType.values().firstOrNull { it.key == key } ?: PaywallType.Testimonials
        }
    }

    /** A found link is queued as the query of the app's link address; the other answers are only logged. */
    override fun onDeepLinking(result: DeepLinkResult) {
        target as MainViewModel
        when (result.status) {
            DeepLinkResult.Status.FOUND -> {
                // Any exception while reading or sending the link is logged as a warning and not
                // rethrown into the SDK.
                try {
                    val deepLinkValue = result.deepLink.deepLinkValue
                    // The link's value becomes the query of a fixed address, so a value a=1
                    // arrives as that address with ?a=1. trySend does not suspend, so this
                    // callback never waits on the queue.
                    target.deepLinksRepository.deepLinks.trySend(Uri.parse("https://www.deeplinks.example/?" + deepLinkValue))
                } catch (e: Exception) {
                    Logger.instance.w(e)
                }
            }
            DeepLinkResult.Status.NOT_FOUND -> Logger.instance.d("No AppsFlyer deep link")
            DeepLinkResult.Status.ERROR -> Logger.instance.w("AppsFlyer deep link: %s", result.error)
        }
    }

    /** The profile's avatar becomes the Facebook user's picture, addressed by the user's id. */
    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
        target as ProfileViewModel
        // JSONObject.getString throws JSONException when the answer has no id field.
        val string: String? = obj?.getString("id")
        // The picture is requested at 256 by 256 pixels.
        val url = String.format("https://graph.facebook.com/%s/picture?width=256&height=256", string)
        // update replaces the state atomically, keeping every field except avatarUri.
        target.uiState.update { it.copy(avatarUri = Uri.parse(url)) }
    }
}
