/*
 * Builds the account screens' repositories by hand around one stub Backend. They share a single
 * TokensHolder, preferences store and HTTP client, so tests and repositories talk to the same fake
 * server. A test creates the kit in setup and may call signIn to store a token. It then drives
 * view models, uses record to collect flow emissions and awaitUntil to wait for state. stop has to
 * run in teardown to cancel the collectors and shut the backend down.
 */
package app.account

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker2
import app.analytics.AuthRepository
import app.analytics.Backend
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.FilesRepositoryImpl
import app.analytics.SupportRepository
import app.analytics.UserSessionHandler
import app.api.SupportService
import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.api.UserRemoteService
import app.api.UserService
import app.data.TokensHolder
import app.forcelogin.ForceLoginController
import app.imagecache.FileRepository
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The account screens' repositories over the stub server, built as the DI builds them. */
class AccountKit() {
    val backend = Backend()
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The userCache repository receives this holder and signIn writes the demo token into it, so
     * signIn has to run before any authenticated call.
     */
    val tokens = TokensHolder()
    val storage = DataStorageRepo(backend.preferences)
    val userSession = UserSessionHandler(UserService(backend.client))
    val userCache = FileRepository(userSession, storage, tokens)
    val cleverTap = AnalyticsTracker2(context, ForceLoginController(storage))
    val auth = AuthRepository(UserRemoteService(backend.client))
    val files = FilesRepositoryImpl(
        FileApi(backend.client),
        FavoriteRemoteSource(backend.client),
        DaresService(backend.client),
        ImagePreloader(ImageCache(context)),
    )
    val language = DataStorageReader(backend.preferences)
    /**
     * This is a function rather than a property, so each call builds a new repository over the
     * same client.
     */
    fun supportRepository() = SupportRepository(SupportService(backend.client))
    private val collectors = ArrayList<Job>()

    /** Signs the demo account in; the app's tokens holder then carries its token. */
    fun signIn() = runBlocking { tokens.token = backend.signIn().token }

    /** Everything the flow emits from now on. */
    fun <T> record(flow: Flow<T>): List<T> {
        val seen = ArrayList<T>()
        // The Unconfined dispatcher runs collection on the calling thread until the first
        // suspension, so values that are already available are recorded before this returns. The
        // list keeps filling afterwards, and the job is kept so that stop can cancel it.
        collectors += CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen += it } }
        return seen
    }

    /** Runs the main looper until [condition] holds (the view models work on the main thread). */
    fun awaitUntil(condition: () -> Boolean) {
        // The wait gives up after 10 seconds with an IllegalStateException saying timed out.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling the Robolectric main looper runs any main-thread work that has been posted.
            // The short sleep lets background coroutines move forward between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun stop() {
        // Collectors are cancelled before the backend stops, so no collector keeps running against
        // a backend that has stopped.
        collectors.forEach { it.cancel() }
        backend.stop()
    }
}
