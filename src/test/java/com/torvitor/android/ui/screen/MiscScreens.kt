/*
 * Builds, for screen tests, one Backend and the repositories built over its client and
 * preferences, as the screens' view models take them. It also offers awaitMain, which polls a
 * condition while draining the Robolectric main looper. A test makes one MiscScreens, reads its
 * fields, and calls stop when it ends.
 */
package com.torvitor.android.ui.screen

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker2
import app.analytics.Backend
import app.analytics.CategoryRepository
import app.analytics.DataStorageRepo
import app.api.CategoryApi
import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.analytics.DataStorageReader
import app.analytics.FilesRepositoryImpl
import app.forcelogin.ForceLoginController
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf

/** The repositories the relax, SOS, challenges, recent, newsletter, story and search view models take, over the stub server. */
class MiscScreens() {
    /**
     * Every repository below is built on this one backend's client or preferences, so stop ends
     * them all.
     */
    val backend = Backend()
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    val imageCache = ImageCache(context)
    /**
     * The preloader wraps the same cache that the category repository gets, so both see the same
     * images.
     */
    val preloader = ImagePreloader(imageCache)
    val categories = CategoryRepository(CategoryApi(backend.client), imageCache, preloader)
    val storage = DataStorageRepo(backend.preferences)
    val tracker = AnalyticsTracker2(context, ForceLoginController(storage))
    val files = FilesRepositoryImpl(FileApi(backend.client), FavoriteRemoteSource(backend.client), DaresService(backend.client), preloader)
    val language = DataStorageReader(backend.preferences)

    fun stop() = backend.stop()
}

/** Runs the main looper (viewModelScope) until [done] holds, for at most five seconds. */
suspend fun awaitMain(done: () -> Boolean) = withTimeout(20000) {
    // Idling the main looper runs whatever view-model work was posted to it. delay suspends rather
    // than blocks, so withTimeout can cancel the loop there if done never holds.
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        delay(10)
    }
}
