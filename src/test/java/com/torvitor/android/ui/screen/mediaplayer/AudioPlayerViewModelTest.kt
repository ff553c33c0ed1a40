/*
 * Runs AudioPlayerViewModel over real repositories, a Room database, an in-process Backend and the
 * Playback controller with its ExoPlayer. It checks playback controls, favourites and downloads
 * for signed-out, unpaid and paid users. setUp wires every repository to backend.client and gives
 * WorkManager a synchronous executor whose factory builds FileDownloadWorker over those same
 * repositories, so queued downloads really run here. openPlayer opens file 111 of product 11,
 * starts gathering its UI events into events, and waits for the file to load. All waiting goes
 * through runUntil, which idle also uses, and tests hold off on the next action until the state or
 * the server shows the last one.
 */
package com.torvitor.android.ui.screen.mediaplayer

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics.Backend
import app.analytics.DeepLinksRepository
import app.analytics.DownloadsRepository
import app.analytics.FilesRepositoryImpl
import app.analytics.ProductFileRepository
import app.analytics.PurchasesRepository
import app.analytics.UserSessionHandler
import app.api.DareFileRemoteSource
import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.api.SubscriptionApi
import app.api.UserService
import app.base.uiEvents
import app.data.ResultCode
import app.data.TokensHolder
import app.download.work.DownloadManager
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.main.MainRoute
import app.main.SideRoute
import app.mediaplayer.FileItemState
import app.playback.Playback
import app.playback.runUntil
import app.ui.color.ConfigService
import app.ui.color.Navigate
import app.ui.color.NavigateWithArgument
import audioplayer.AudioPlayerAction
import billing.BillingController
import com.android.billingclient.api.BillingClient
import com.torvitor.android.data.download.FileDownloadWorker
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.local.database.AppDatabase
import app.mediaplayer.DownloadIconHolder
import controls.MainEvent
import controls.SeekTo
import controls.SkipBack
import controls.SkipForward
import downloadicon.DownloadIcon
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.FavoriteState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The audio player over the real repositories, the stub server and the media controller. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: Backend
    private lateinit var database: AppDatabase
    private lateinit var tokens: TokensHolder
    private lateinit var playback: Playback
    private lateinit var files: FilesRepositoryImpl
    private lateinit var products: ProductFileRepository
    private lateinit var downloads: DownloadManager
    private lateinit var file: DareFile
    /**
     * Navigation events the view model emits, gathered by openPlayer. Tests wait on the size of
     * this list and then compare its contents.
     */
    private val events = mutableListOf<ConfigService>()

    @Before
    fun setUp() = runBlocking {
        backend = Backend()
        database = Room.databaseBuilder(context, AppDatabase::class.java, "daredb").build()
        tokens = TokensHolder()
        // This same TokensHolder is later handed to the view model in openPlayer, so a token
        // stored by signIn is seen by both the playback and the player.
        playback = Playback(backend.client, backend.preferences, tokens)
        val client = backend.client
        val preloader = ImagePreloader(ImageCache(context))
        files = FilesRepositoryImpl(FileApi(client), FavoriteRemoteSource(client), DaresService(client), preloader)
        products = ProductFileRepository(database.productFileDao())
        val downloadsRepository = DownloadsRepository(DareFileRemoteSource(client), preloader)
        // With the synchronous executor, work runs on the calling thread as soon as its
        // constraints are met. The factory ignores workerClassName and builds every worker as a
        // FileDownloadWorker.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder()
            .setExecutor(SynchronousExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                    FileDownloadWorker(appContext, workerParameters, files, downloadsRepository, products)
            }).build())
        // products is shared by the manager and the worker, so the product file the worker stores
        // is the one the test later reads back with getProductFileById.
        downloads = DownloadManager(WorkManager.getInstance(context), products)
        // the file's details screen loads it into the file cache before it opens the player
        file = files.setFileFavorite(111, 11, 1, ResultCode.None)
    }

    @After
    fun tearDown() {
        playback.release()
        database.close()
        backend.stop()
    }

    /** Runs the main looper for [ms] of its clock. */
    private fun idle(ms: Long) {
        // The end time is fixed once, so idle(1_000) keeps running the looper until a full second
        // of wall-clock time has passed.
        val end = System.currentTimeMillis() + ms
        runUntil { System.currentTimeMillis() >= end }
    }

    /**
     * Puts the backend's sign-in token into the shared holder. Tests that skip this call get a
     * signed-out player, and the signed-out test relies on that.
     */
    private fun signIn() = runBlocking { tokens.token = backend.signIn().token }

    private fun openPlayer(): AudioPlayerViewModel {
        // The saved state gives dareFileId as a Long and productId as an Int, naming the same file
        // that setUp put in the cache.
        val viewModel = AudioPlayerViewModel(
            SavedStateHandle(mapOf<String, Any>("dareFileId" to 111L, "productId" to 11)), files, products,
            UserSessionHandler(UserService(backend.client)), DeepLinksRepository(), playback.controller, downloads, tokens,
        )
        // With UNDISPATCHED, collecting starts at once on the calling thread, before any event can
        // be emitted. GlobalScope keeps the collector alive for the rest of the test.
        GlobalScope.launch(Dispatchers.Main, start = CoroutineStart.UNDISPATCHED) { viewModel.uiEvents.collect { events += it } }
        // Returns only once the file has loaded, so tests can read dareFile with !!.
        runUntil { viewModel.state.value.dareFile != null }
        return viewModel
    }

    @Test
    fun theFileLoadsAndPlaysAndThePlayerSeeksSkipsAndPauses() {
        val viewModel = openPlayer()
        assertEquals("Breathe in", viewModel.state.value.dareFile!!.name)
        // The ExoPlayer inside the playback service, read directly to check what is playing and at
        // what position.
        val exoPlayer = playback.service.get().exoPlayer

        viewModel.onPlayerEvent(MainEvent.PlayFile)
        runUntil { viewModel.state.value.playerState == FileItemState.Play }
        assertTrue(exoPlayer.isPlaying)
        assertEquals(file.fileUrl, exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())

        viewModel.onPlayerEvent(SeekTo(8_000))
        // The seek is accepted anywhere from 8 s to 8.9 s, because playback keeps moving the
        // position forward after the seek lands.
        runUntil { exoPlayer.currentPosition in 8_000..8_900 }

        // 10 s back from about 8 s stops at the start
        viewModel.onPlayerEvent(SkipBack)
        runUntil { exoPlayer.currentPosition < 900 }

        // Starting from under 0.9 s, a skip forward must land between 10 s and 10.9 s, which shows
        // the skip is 10 s.
        viewModel.onPlayerEvent(SkipForward)
        runUntil { exoPlayer.currentPosition in 10_000..10_900 }
        // the controller's position reaches the screen
        runUntil { viewModel.state.value.progress >= 10_000 }

        viewModel.onPlayerEvent(MainEvent.Pause)
        runUntil { viewModel.state.value.playerState == FileItemState.Pause }
        assertFalse(exoPlayer.isPlaying)

        // 10 s forward from about 10 s of the 15 s file stops at its end
        viewModel.onPlayerEvent(SkipForward)
        runUntil { exoPlayer.currentPosition == exoPlayer.duration }
    }

    @Test
    fun aSignedInUserFavouritesAndUnfavouritesTheFileOnTheServer() {
        signIn()
        val viewModel = openPlayer()

        viewModel.onEvent(AudioPlayerAction.FavoriteClicked)
        runUntil { viewModel.state.value.dareFile!!.favorite == FavoriteState.Favorite }
        // Exactly file 111 is stored on the server after the first click and nothing after the
        // second, so each click toggles the favourite on the server.
        assertEquals(listOf(111L), backend.server.favoritesOf(Backend.DEMO))

        viewModel.onEvent(AudioPlayerAction.FavoriteClicked)
        runUntil { viewModel.state.value.dareFile!!.favorite == FavoriteState.NotFavorite }
        assertEquals(emptyList<Long>(), backend.server.favoritesOf(Backend.DEMO))
    }

    @Test
    fun aSignedOutUserIsSentToSignInInsteadOfFavouritingOrDownloading() {
        val viewModel = openPlayer()

        // Both actions are sent without waiting in between. Each must produce its own navigation,
        // which is why the test waits for two events.
        viewModel.onEvent(AudioPlayerAction.FavoriteClicked)
        viewModel.onEvent(DownloadIconHolder(DownloadIcon.Download))

        runUntil { events.size == 2 }
        // Each event is written as route name, slash, argument, so both actions are shown to lead
        // to the same sign-in route with the same argument.
        assertEquals(listOf("auth/true/false", "auth/true/false"), events.map { (it as NavigateWithArgument).run { "${destination.routeName}/$argument" } })
        // The favourite stays off, because the user was sent to sign in and no favourite was
        // stored.
        assertEquals(FavoriteState.NotFavorite, viewModel.state.value.dareFile!!.favorite)
    }

    @Test
    fun anUnpaidUserIsSentToThePaywallInsteadOfDownloading() {
        signIn()
        val viewModel = openPlayer()

        viewModel.onEvent(DownloadIconHolder(DownloadIcon.Download))

        runUntil { events.isNotEmpty() }
        assertEquals(listOf(Navigate(SideRoute.SUBSCRIPTION)), events)
        assertTrue(backend.server.downloadsOf(Backend.DEMO).isEmpty())
        // The icon still shows Download, so no download started for the unpaid user.
        assertEquals(DownloadIcon.Download, viewModel.state.value.downloadIconState)
    }

    @Test
    fun aPaidUserDownloadsTheFileAndDeletesTheDownload() = runBlocking {
        signIn()
        // Registers a test purchase so that queryPurchases returns exactly one. That purchase is
        // verified on the backend, which makes the user paid before the player opens. The purchase
        // is cleared afterwards so later tests see none.
        BillingClient.setTestPurchase("ds_m0030days")
        val billing = BillingController(context)
        val purchase = billing.queryPurchases().single()
        PurchasesRepository(SubscriptionApi(backend.client))
            .verifyPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId ?: "", purchase.signature)
        billing.release()
        BillingClient.setTestPurchase(null)
        val viewModel = openPlayer()

        // the access check (the user's subscription) runs beside the file load
        idle(1_000)

        viewModel.onEvent(DownloadIconHolder(DownloadIcon.Download))
        // The same unique name the manager gives this file's work, so the queued work can be
        // found.
        val workName = DownloadManager.uniqueWorkName(file)
        runUntil { WorkManager.getInstance(context).getWorkInfosForUniqueWork(workName).get().isNotEmpty() }
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(workName).get().single()
        // Marks the work's constraints as met. With the synchronous executor, the worker then runs
        // right away.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
        runUntil { viewModel.state.value.downloadIconState == DownloadIcon.Downloaded }
        assertEquals(listOf(111L), backend.server.downloadsOf(Backend.DEMO))
        // The worker also stored file 111 as a product file locally.
        assertTrue(products.getProductFileById(111) != null)

        // Sending the Downloaded icon deletes the download. The icon goes back to Download and the
        // product file is removed.
        viewModel.onEvent(DownloadIconHolder(DownloadIcon.Downloaded))
        runUntil { viewModel.state.value.downloadIconState == DownloadIcon.Download }
        assertEquals(null, products.getProductFileById(111))
    }
}
