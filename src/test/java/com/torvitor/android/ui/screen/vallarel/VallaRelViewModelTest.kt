/*
 * Checks which pages of the daily inspirations pager the view model caches ahead, depending on the
 * network type. `setUp` starts a stub server on a free port, points a `RestClient` and `Playback`
 * at it, and builds a `SimpleCache` in a temporary folder. It then creates the view model for one
 * file id and waits until its file list arrives. Each test fakes the active network's transport
 * through Robolectric shadows, selects a page, and reads which URLs have bytes in the cache.
 * `tearDown` releases the player, cache and playback before stopping the server.
 */
package com.torvitor.android.ui.screen.vallarel

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import app.analytics.AnalyticsTracker2
import app.analytics.FilesRepositoryImpl
import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.network.NetworkObserver
import app.playback.Playback
import app.playback.runUntil
import app.rest.RestClient
import app.settings.store.UserPreferences
import app.vallarel.PageSelected
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/** The daily inspirations pager on its own cached ExoPlayer, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class VallaRelViewModelTest {
    /**
     * `TemporaryFolder` gives each test an empty cache directory and deletes it afterwards, so no
     * cached bytes carry over.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val server = StubServer()
    private lateinit var playback: Playback
    private lateinit var cache: SimpleCache
    private lateinit var viewModel: VallaRelViewModel

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port; `baseUrl()` reports the one chosen.
        server.start(0)
        // A fresh preferences file per test keeps stored settings from leaking between tests.
        val preferences = UserPreferences(PreferenceDataStoreFactory.create { File.createTempFile("user", ".preferences_pb").apply { deleteOnExit() } })
        val client = RestClient(BaseUrlHolder().apply { address = server.baseUrl() }, LanguageTagHolder(), preferences)
        playback = Playback(client, preferences)
        // as DI id 41 builds it
        cache = SimpleCache(folder.newFolder("exoplayer"), NoOpCacheEvictor(), StandaloneDatabaseProvider(playback.context))
        val files = FilesRepositoryImpl(FileApi(client), FavoriteRemoteSource(client), DaresService(client), ImagePreloader(ImageCache(playback.context)))
        viewModel = VallaRelViewModel(
            playback.controller, files, playback.context, SavedStateHandle(mapOf("dareFileId" to 2003L)), cache,
            NetworkObserver(playback.context), AnalyticsTracker2(playback.context, playback.forceLogin),
        )
        // The tests assume the list is complete here; the Wi-Fi test expects seven files.
        runUntil { viewModel.uiStateFlow.value.files.isNotEmpty() }
    }

    @After
    fun tearDown() {
        // The player is released before the cache it writes to, and the server stops last, after
        // everything that talks to it.
        viewModel.player.release()
        cache.release()
        playback.release()
        server.stop()
    }

    private fun onNetwork(transport: Int) {
        val manager = playback.context.getSystemService(ConnectivityManager::class.java)!!
        // A new capabilities object has no transports; the one added decides Wi-Fi or cellular for
        // the active network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun cachedUrls(expected: Int): Set<String> {
        // Counts the keys with any bytes cached from position 0 onwards, waiting until at least
        // `expected` of them exist.
        runUntil { cache.keys.count { cache.getCachedBytes(it, 0, Long.MAX_VALUE) > 0 } >= expected }
        // give any further download the time to show up
        Thread.sleep(300)
        // Re-read after the pause, so a download that arrives late still shows up in the exact-set
        // checks.
        return cache.keys.filter { cache.getCachedBytes(it, 0, Long.MAX_VALUE) > 0 }.toSet()
    }

    @Test
    fun onWifiSelectingAPageCachesItAndItsTwoNeighbours() {
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        val files = viewModel.uiStateFlow.value.files
        assertEquals(7, files.size)

        // On Wi-Fi, selecting page 0 should cache pages 6, 0 and 1 of the seven. The set
        // comparison also fails if any other page was downloaded.
        viewModel.onAction(PageSelected(0))

        // the list wraps: the page before the first is the last
        assertEquals(setOf(files[6].fileUrl, files[0].fileUrl, files[1].fileUrl), cachedUrls(3))
    }

    @Test
    fun offWifiOnlyTheSelectedPageIsCached() {
        onNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        val files = viewModel.uiStateFlow.value.files

        // Page 3's neighbours, pages 2 and 4, must stay uncached. Page 0 is left out of the check
        // because the player may load it on its own.
        viewModel.onAction(PageSelected(3))

        // (the player's own first load of page 0 may be there too)
        val cached = cachedUrls(1)
        assertTrue(files[3].fileUrl in cached)
        assertFalse(files[2].fileUrl in cached || files[4].fileUrl in cached)
    }
}
