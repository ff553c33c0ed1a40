/*
 * Tests HistoryViewModel's download list for a signed-in user over a Room database, the backend's
 * client, a Playback and a test WorkManager. setUp fetches the first file of category 1, preloads
 * its images, and runs FileDownloadWorker directly on it so the database holds a local copy. Only
 * then does it initialize WorkManager, build the view model and wait until its list has items. The
 * tests play that file, delete its download, and try downloading again as an unpaid user; tearDown
 * releases playback before closing the database and stopping the backend.
 */
package com.torvitor.android.ui.screen.history

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.analytics.Backend
import app.analytics.CategoryRepository
import app.analytics.DataStorageReader
import app.analytics.DownloadsRepository
import app.analytics.FilesRepositoryImpl
import app.analytics.ProductFileRepository
import app.api.CategoryApi
import app.api.DareFileRemoteSource
import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.download.work.DownloadManager
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.main.SideRoute
import app.playback.Playback
import app.playback.runUntil
import app.ui.color.NavigateWithArgument
import com.torvitor.android.data.download.FileDownloadWorker
import com.torvitor.android.data.source.local.database.AppDatabase
import com.torvitor.android.data.source.newtwork.response.DareFile
import icon.DownloadIconAction
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The download list of the signed-in demo user (unpaid), whose first file of category 1 is downloaded. */
@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: Backend
    private lateinit var database: AppDatabase
    private lateinit var playback: Playback
    private lateinit var file: DareFile
    private lateinit var viewModel: HistoryViewModel

    @Before
    fun setUp() {
        backend = Backend()
        // A named, file-backed database; the worker and the later ProductFileRepository lookups
        // all go through its productFileDao.
        database = Room.databaseBuilder(context, AppDatabase::class.java, "daredb").build()
        val client = backend.client
        // The tokens returned by the sign-in feed both Playback and the view model.
        val tokens = runBlocking { backend.signIn() }
        playback = Playback(client, backend.preferences, tokens)
        val cache = ImagePreloader(ImageCache(context))
        val files = FilesRepositoryImpl(FileApi(client), FavoriteRemoteSource(client), DaresService(client), cache)
        val downloads = DownloadsRepository(DareFileRemoteSource(client), cache)
        val products = ProductFileRepository(database.productFileDao())
        // The file under test is the first file of the first product of category 1; its id and
        // productId become the worker's input data.
        file = runBlocking { CategoryApi(client).fetchCategory(1).data.products.first().files.first() }
        runBlocking { cache.preload(listOf(file)) }
        // The factory hands the worker the repositories built above, so it records the download
        // through the same DAO the view model reads.
        val worker = TestListenableWorkerBuilder<FileDownloadWorker>(context)
            .setInputData(workDataOf("key_file_id" to file.id, "key_product_id" to file.productId.toLong()))
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                    FileDownloadWorker(appContext, workerParameters, files, downloads, products)
            }).build()
        // doWork is called directly and must succeed, since the view model's list would otherwise
        // have nothing downloaded to show.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // Initialized after the download and before DownloadManager below calls
        // WorkManager.getInstance, which needs the test instance in place.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        viewModel = HistoryViewModel(
            SavedStateHandle(mapOf("categoryId" to -4, "categoryName" to "Downloads")),
            DataStorageReader(backend.preferences),
            products,
            downloads,
            playback.userCache,
            playback.controller,
            DownloadManager(WorkManager.getInstance(context), products),
            tokens,
            CategoryRepository(CategoryApi(client), ImageCache(context), cache),
        )
        // Waits until the list is filled, so every test starts with the downloaded item present.
        runUntil { viewModel.uiStateFlow.value.itemStates.isNotEmpty() }
    }

    @After
    fun tearDown() {
        playback.release()
        database.close()
        backend.stop()
    }

    @Test
    fun aDownloadedFilePlaysFromItsLocalCopy() {
        val item = viewModel.uiStateFlow.value.itemStates.single()
        assertEquals(file.id, item.file.id)
        assertEquals(DownloadIconAction.PLAY, item.downloadState)

        // onPlay takes the item itself. Playback is then awaited on the controller's media state,
        // whose url must name a local file that exists.
        item.onPlay(item)
        runUntil { playback.controller.mediaStateFlow.value.id == file.id }

        val media = playback.controller.mediaStateFlow.value
        assertTrue(media.isLocallyStored)
        assertTrue(File(media.url).exists())
    }

    @Test
    fun deletingADownloadRemovesTheCopyButKeepsTheFileListed() {
        val item = viewModel.uiStateFlow.value.itemStates.single()
        // The stored path is read before the delete, because the record is gone afterwards and the
        // existence check still needs it.
        val path = runBlocking { ProductFileRepository(database.productFileDao()).getProductFileById(file.id) }!!.filePath

        // For a downloaded item, onDownload deletes it; the item stays in the list and its state
        // turns back to DOWNLOAD.
        item.onDownload(item)
        runUntil { viewModel.uiStateFlow.value.itemStates.single().downloadState == DownloadIconAction.DOWNLOAD }

        assertFalse(File(path).exists())
        assertNull(runBlocking { ProductFileRepository(database.productFileDao()).getProductFileById(file.id) })
    }

    @Test
    fun anUnpaidUserIsSentToTheSubscriptionToDownloadAgain() {
        val item = viewModel.uiStateFlow.value.itemStates.single()
        item.onDownload(item)
        runUntil { viewModel.uiStateFlow.value.itemStates.single().downloadState == DownloadIconAction.DOWNLOAD }
        val deleted = viewModel.uiStateFlow.value.itemStates.single()

        // A second onDownload on the now undownloaded item asks for a new download. For this
        // unpaid user it yields a navigation event, read here with receive.
        deleted.onDownload(deleted)

        val event = runBlocking { viewModel.navigation.receive() } as NavigateWithArgument
        assertEquals(SideRoute.SUBSCRIPTION, event.destination)
    }
}
