/*
 * Test harness that wires a MediaController from real repositories over a given RestClient and
 * preferences. It then builds a Robolectric MediaService, injects the controller, creates the
 * service and registers its binder, so the controller's bind request reaches this instance. The
 * constructor returns only once the controller has a player, and release undoes the setup in
 * reverse order. runUntil is the polling helper the playback tests use to wait on the main looper.
 */
package app.playback

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.CategoryRepository
import app.analytics.DataStorageRepo
import app.analytics.UserSessionHandler
import app.api.CategoryApi
import app.api.UserService
import app.data.TokensHolder
import app.forcelogin.ForceLoginController
import app.imagecache.FileRepository
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.rest.RestClient
import app.settings.store.UserPreferences
import com.torvitor.android.data.media.service.MediaService
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The app's MediaController as the DI builds it (id 21, with the Wi-Fi lock of id 32), connected
 * to a MediaService that Robolectric created and binds.
 */
class Playback(client: RestClient, preferences: UserPreferences, val tokens: TokensHolder = TokensHolder()) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val storage = DataStorageRepo(preferences)
    /**
     * Force-login and the user cache share one storage, so a value one of them writes is what the
     * other reads.
     */
    val forceLogin = ForceLoginController(storage)
    /**
     * tokens defaults to an empty holder, which leaves the user signed out unless the caller
     * passes one.
     */
    val userCache = FileRepository(UserSessionHandler(UserService(client)), storage, tokens)
    val wifiLock: WifiManager.WifiLock =
        (context.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "test")
    val controller = MediaController(
        context, userCache, AnalyticsTracker2(context, forceLogin), AnalyticsTracker(context),
        CategoryRepository(CategoryApi(client), ImageCache(context), ImagePreloader(ImageCache(context))), wifiLock,
    )
    val service: ServiceController<MediaService> = Robolectric.buildService(MediaService::class.java)

    init {
        // the injection Hilt would do before onCreate
        service.get().mediaController = controller
        service.create()
        // The service's own binder for the session interface is taken by hand, because nothing
        // else binds to the built service.
        val binder = service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        // Registering this binder with the shadow application makes a bindService call for
        // MediaService receive it.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .setComponentNameAndServiceForBindService(ComponentName(context, MediaService::class.java), binder)
        // onActivityStart begins the connection, and the loop below waits until the player is
        // available.
        controller.onActivityStart()
        runUntil { controller.player() != null }
    }

    /**
     * The activity-side connection stops first, then the player is released if there is one, then
     * the service is destroyed.
     */
    fun release() {
        controller.onActivityStop()
        controller.player()?.release()
        service.destroy()
    }
}

/** Runs the main looper (and with it the player's clock) until [condition] holds, for up to 10 s. */
fun runUntil(condition: () -> Boolean) {
    // The 10 s deadline is measured in wall-clock time, not looper time.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Each round moves the main looper's clock forward by 10 ms and runs what is due; for
        // example, a condition that needs 1 s of looper time takes about 100 rounds. The 2 ms
        // sleep gives other threads time to progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(2)
    }
}
