/*
 * Deep links are fed to the running, signed-in app, and each test checks that navigation reaches
 * the expected screen. Links go in through the activity view model's
 * `deepLinksRepository.handleIntent`, or, for AppsFlyer, as a hand-built `DeepLinkResult` passed
 * to `MultiCallback.onDeepLinking`. Both calls are made on the UI thread because they lead to
 * navigation. Each test waits for the home greeting first, so the link arrives after the app has
 * settled.
 */
package com.torvitor.android.ui.jobs

import android.content.Intent
import android.net.Uri
import app.callback.MultiCallback
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.MainActivity
import com.torvitor.android.ui.signedIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Links that open the app reach their targets on home. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * A prefix match, because destination routes carry argument placeholders after the screen's
     * name.
     */
    private fun awaitRoute(route: String) =
        app.compose.waitUntil(10_000) { app.compose.activity.navController.currentDestination?.route?.startsWith(route) == true }

    /** The manifest routes the app's links to MainActivity, whose intent's link opens search; a malformed one is ignored. */
    @Test
    fun anIntentsLinkOpensItsTarget() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deeplinks.example/?search"))
        // Resolving the intent through the package manager tests the manifest's intent filter:
        // exactly one activity, MainActivity, must handle the link.
        val handlers = app.compose.activity.packageManager.queryIntentActivities(link, 0)
        assertEquals(listOf(MainActivity::class.java.name), handlers.map { it.activityInfo.name })
        app.awaitText("Hi, Demo", 30_000)
        app.compose.runOnUiThread {
            // The malformed link goes in first; the test passes only if the valid link after it
            // still ends on search.
            app.compose.activity.viewModel.deepLinksRepository.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deeplinks.example/?nothing")))
            app.compose.activity.viewModel.deepLinksRepository.handleIntent(link)
        }
        awaitRoute("search")
    }

    /** An AppsFlyer deep link value opens its target: settings. */
    @Test
    fun anAppsFlyerLinkOpensItsTarget() {
        app.awaitText("Hi, Demo", 30_000)
        // The result is built directly from JSON whose `deep_link_value` names the target, with
        // null for the error.
        val result = DeepLinkResult(DeepLink(JSONObject().put("deep_link_value", "settings")), null)
        // The callback is built around the activity's view model and handed the result, with no
        // AppsFlyer round trip.
        app.compose.runOnUiThread { MultiCallback(28, app.compose.activity.viewModel).onDeepLinking(result) }
        awaitRoute("settings")
    }

    /** A file's link opens that file. */
    @Test
    fun aFilesLinkOpensTheFile() {
        app.awaitText("Hi, Demo", 30_000)
        // The file is picked by the query's `fileId`, `productId`, `categoryId` and `type`; the
        // route waited for is the dare's detail screen.
        val link = Uri.parse("https://www.deeplinks.example/file?fileId=111&productId=11&categoryId=1&type=0")
        app.compose.runOnUiThread { app.compose.activity.viewModel.deepLinksRepository.handleIntent(Intent(Intent.ACTION_VIEW, link)) }
        awaitRoute("dare_detail")
    }

    /** A Firebase dynamic link carries the app's link, which opens its target: the paywall, the user being unpaid. */
    @Test
    fun aDynamicLinkOpensItsTarget() {
        app.awaitText("Hi, Demo", 30_000)
        // `appendQueryParameter` encodes the app's own link into the `link` parameter of the
        // dynamic link.
        val link = Uri.parse("https://dare.page.link/").buildUpon().appendQueryParameter("link", "https://www.deeplinks.example/?paywall").build()
        app.compose.runOnUiThread { app.compose.activity.viewModel.deepLinksRepository.handleIntent(Intent(Intent.ACTION_VIEW, link)) }
        // The user is unpaid, so the paywall link ends on the subscription route.
        awaitRoute("subscription")
    }
}
