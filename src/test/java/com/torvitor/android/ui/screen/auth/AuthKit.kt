/*
 * Assembles the sign-in and registration view models from repositories over one Backend, wired as
 * the app's DI wires them. Tests then drive them through two helpers: record captures a flow's
 * events into a list, and awaitMain spins the main looper until a value appears. Both view models
 * share the same user cache, tracker, storage and auth repository, and stop shuts the backend
 * down.
 */
package com.torvitor.android.ui.screen.auth

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.AuthRepository
import app.analytics.Backend
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.UserSessionHandler
import app.api.UserRemoteService
import app.api.UserService
import app.data.TokensHolder
import app.forcelogin.ForceLoginController
import app.imagecache.FileRepository
import app.ui.color.ConfigService
import com.torvitor.android.ui.screen.auth.signup.RegistrationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** The sign-in screens' view models over the stub server, built from the repositories as the DI builds them. */
class AuthKit() {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The server and preferences that every repository and view model here reads.
     */
    val backend = Backend()
    val storage = DataStorageRepo(backend.preferences)
    val auth = AuthRepository(UserRemoteService(backend.client))
    private val users = UserSessionHandler(UserService(backend.client))
    /**
     * Gets a fresh TokensHolder of its own, not one shared with a sign-in helper.
     */
    private val userCache = FileRepository(users, storage, TokensHolder())
    private val cleverTap = AnalyticsTracker2(context, ForceLoginController(storage))

    /**
     * show_later defaults to true, and from_force_login is always false, so the force-login path
     * is never the one tested.
     */
    fun authViewModel(showLater: Boolean = true) = AuthViewModel(
        userCache, cleverTap, AnalyticsTracker(context), auth, storage, DataStorageReader(backend.preferences), users,
        SavedStateHandle(mapOf("show_later" to showLater, "from_force_login" to false)), ForceLoginController(storage),
    )

    fun registrationViewModel() = RegistrationViewModel(
        userCache, cleverTap, AnalyticsTracker(context), auth, storage, DataStorageReader(backend.preferences), users,
    )

    fun stop() = backend.stop()
}

/** Every event [flow] sends from now on, as it comes. */
fun <T : ConfigService> Flow<T>.record(): MutableList<T> {
    val events = mutableListOf<T>()
    // An Unconfined launch starts collecting on the caller's thread before record returns, so no
    // event sent after the call is lost. The scope is never cancelled, so collection lasts as long
    // as the flow does.
    CoroutineScope(Dispatchers.Unconfined).launch { collect { events += it } }
    return events
}

/** Runs the main looper (where view model coroutines resume) until [value] gives an answer. */
fun <T : Any> awaitMain(value: () -> T?): T {
    // The deadline is ten seconds from the first call.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // The looper is idled before each check, so work already posted counts towards the answer.
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        // Past the deadline, check throws IllegalStateException with "timed out", which fails the
        // test.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
