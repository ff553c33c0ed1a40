/*
 * Wraps each UI test's app in an ExternalResource that runs before the compose rule launches
 * MainActivity. It starts a stub server, points the base and subscribe URLs at it through system
 * properties, grants the notification permission, prepares the preferences file, runs the test's
 * seed and binds the media service. The RuleChain keeps that resource outside the compose rule, so
 * setup finishes before the activity starts and teardown runs after it ends. The helpers navigate
 * and wait on the composed screen. The top-level seeds prepare a returning or signed-in user, and
 * resetAppDataStore drops the process-wide DataStore.
 */
package com.torvitor.android.ui

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaSessionService
import com.android.billingclient.api.BillingClient
import com.torvitor.android.data.media.service.MediaService
import org.robolectric.Robolectric
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.config.BaseUrlHolder
import app.settings.DataStoreModule
import app.analytics.FirstLaunchEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.getOrNull
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The app as it starts: the stub server, the app pointed at it, then MainActivity launched (with
 * the notification permission granted, as a user would), the compose rule over it.
 */
class AppRule(private val seed: suspend (android.content.Context) -> Unit = {}) {
    val server = StubServer()
    // Built on first use in before(), once the server and system properties are in place.
    private val service by lazy { Robolectric.buildService(MediaService::class.java) }
    val compose: AndroidComposeTestRule<*, MainActivity> = createAndroidComposeRule<MainActivity>()

    private val backend = object : ExternalResource() {
        override fun before() {
            server.start(0)
            // Set before the compose rule launches the activity.
            System.setProperty(BaseUrlHolder.PROPERTY, server.baseUrl())
            System.setProperty("app.subscribeUrl", server.baseUrl() + "1/subscribe")
            val context = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // The preferences file is there from the start, empty (no preferences), as after an
            // earlier launch. DataStore 1.1.1 reads without the write lock while a write runs: a read
            // that finds no file while the first write makes it fails in its collector.
            java.io.File(context.filesDir, "datastore/ie.armour.dare2_preferences.preferences_pb").apply { parentFile!!.mkdirs(); createNewFile() }
            // The seed runs before the activity starts, so whatever it stores is there when the
            // app first reads.
            runBlocking { seed(context) }
            // The media service, bound as the system would bind it for the app's media controller.
            val binder = service.create().get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
            shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, MediaService::class.java), binder)
        }

        override fun after() {
            service.destroy()
            server.stop()
            System.clearProperty(BaseUrlHolder.PROPERTY)
            System.clearProperty("app.subscribeUrl")
            // Lets go of the process-wide preferences DataStore so that the next test opens its
            // own.
            resetAppDataStore()
            // The billing stand-in's test purchase is the process's: no class leaves one behind.
            BillingClient.setTestPurchase(null)
        }
    }

    // backend's before() runs ahead of the activity launch, and its after() runs once compose has
    // finished.
    val rules: TestRule get() = RuleChain.outerRule(backend).around(compose)

    /**
     * Opens a route of the app's graph by its navigation. It serves only the two screens that
     * nothing of the app leads to: the newsletter (dare_newsletter) and the support group
     * (zoom_group/{link}). The first commit registers both in its graph (ScreenActionHandler) with
     * their view models, but no tap, menu, link (DeepLinkHandler's) or notification of its code
     * navigates to MainRoute.DARE_NEWSLETTER or SideRoute.ZOOM_GROUP. The job tests reach every
     * other screen through the bottom bar, cards, menus, settings rows, links and downloads.
     */
    fun open(route: String) {
        // After the splash has sent the user on, so its own navigation can't land on top of this one.
        compose.waitUntil(30_000) {
            runCatching { compose.activity.navController.currentDestination?.route }.getOrNull().let { it != null && it != "splash" }
        }
        // navigate must run on the main thread; waitForIdle then lets the new screen compose
        // before the caller looks at it.
        compose.runOnUiThread { compose.activity.navController.navigate(route) }
        compose.waitForIdle()
    }

    /** Waits until the app's requests are answered (before a sign-in: see [StubServer.quietFor]). */
    fun awaitQuietServer() = compose.waitUntil(10_000) { server.quietFor(300) }

    /** Waits until text shows (the screens load from the stub server). */
    fun awaitText(text: String, timeoutMillis: Long = 30_000) = try {
        // With substring = true, a longer text that contains the given one also counts.
        compose.waitUntil(timeoutMillis) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (timeout: androidx.compose.ui.test.ComposeTimeoutException) {
        // On timeout, each root's semantics tree is walked level by level, with generateSequence
        // stopping at the first empty level. Node texts are joined with " | ", and separate roots
        // with commas, so the failure reports what was on screen.
        throw AssertionError("\"$text\" never showed; the screen shows: " + compose.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).fetchSemanticsNodes().joinToString { root -> generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten().mapNotNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.joinToString() }.joinToString(" | ") }, timeout)
    }
}

/** A returning user, past the first launch, signed out: the app starts at sign-in. */
suspend fun returning(context: android.content.Context) {
    // Uses the same database name the app opens, so the app finds this row at launch.
    val database = androidx.room.Room.databaseBuilder(context, com.torvitor.android.data.source.local.database.AppDatabase::class.java, "daredb").build()
    database.firstLaunchDao().insert(FirstLaunchEntity(false, 0L))
    database.close()
}

/** A returning user: past the first launch, and signed in with the seeded account. */
suspend fun signedIn(context: android.content.Context) {
    returning(context)
    // The client is built over these preferences, and the loop below reads the session back from
    // them.
    val preferences = app.settings.store.UserPreferences(with(DataStoreModule) { context.dataStore })
    val client = app.rest.RestClient(BaseUrlHolder(), app.data.LanguageTagHolder(), preferences)
    val tokens = app.analytics.AuthRepository(app.api.UserRemoteService(client)).signInWithEmail("demo@example.com", "demo1234")
    // Read until the launched write has stored it (a read while that write makes the file can fail).
    while (runCatching { preferences.getSession().first().token }.getOrNull() != tokens.token) kotlinx.coroutines.delay(10)
}

/** The preferences DataStore is one per process; each test's app has its own files, so a test that used it lets it go. */
fun resetAppDataStore() {
    // The delegate keeps its DataStore in an INSTANCE field, which is set to null by reflection.
    app.settings2.PreferencesStore.dataStore.let { delegate ->
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }
}
