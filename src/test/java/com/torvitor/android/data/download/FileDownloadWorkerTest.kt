/*
 * Runs one file download end to end through WorkManager's test setup, using a Room database, the
 * signed-in backend and a worker factory that builds every worker as FileDownloadWorker over the
 * test's repositories. Asking DownloadManager for a file's status flow leaves exactly one unique
 * work for that file. The test driver then meets that work's constraints, the synchronous executor
 * runs it, and the main looper is idled until the flow completes. The test checks the stored
 * bytes, the row, the server's record, that the status is forgotten, and that deleting removes
 * both the file and the row.
 */
package com.torvitor.android.data.download

import android.content.Context
import android.os.Looper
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
import app.product.DownloadResult
import com.torvitor.android.data.source.local.database.AppDatabase
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileDownloadWorkerTest {
    private lateinit var backend: Backend
    private lateinit var database: AppDatabase
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        backend = Backend()
        // Uses the same database name as the other tests; it is closed in tearDown before the
        // backend stops.
        database = Room.databaseBuilder(context, AppDatabase::class.java, "daredb").build()
    }

    @After
    fun tearDown() {
        database.close()
        backend.stop()
    }

    @Test
    fun theManagersWorkStoresTheBytesTheRowAndTheDownload() = runBlocking {
        // Signing in first makes the category, file and download calls below run as the demo
        // account, and the server later records the download under Backend.DEMO.
        backend.signIn()
        val preloader = ImagePreloader(ImageCache(context))
        val client = backend.client
        val files = FilesRepositoryImpl(FileApi(client), FavoriteRemoteSource(client), DaresService(client), preloader)
        val downloads = DownloadsRepository(DareFileRemoteSource(client), preloader)
        val products = ProductFileRepository(database.productFileDao())
        val file = CategoryApi(client).fetchCategory(1).data.products.first().files.first()
        // The preloader passed here is the same instance both repositories hold.
        preloader.preload(listOf(file))
        // The synchronous executor runs work on the calling thread once its constraints are met.
        // The factory returns a FileDownloadWorker whatever class name WorkManager asks for.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder()
            .setExecutor(SynchronousExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                    FileDownloadWorker(appContext, workerParameters, files, downloads, products)
            }).build())
        val workManager = WorkManager.getInstance(context)
        val manager = DownloadManager(workManager, products)

        // Observing the status is what puts the download's work in place: the next lookup expects
        // exactly one WorkInfo under the file's unique name.
        val status = manager.observeStatus(file)
        val states = mutableListOf<Any>()
        // The collector runs on the main dispatcher, which under Robolectric advances only when
        // the main looper is idled, so the loop below drives it. toList returns only when the flow
        // ends.
        val collecting = GlobalScope.launch(Dispatchers.Main) { states.addAll(status.toList()) }
        val work = workManager.getWorkInfosForUniqueWork(DownloadManager.uniqueWorkName(file)).get().single()
        // The work waits on its constraints until the test driver reports them met, and then the
        // synchronous executor runs it.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(work.id)
        // Idles for at most 10 s, in 10 ms pauses. If the flow never completes, the assertions
        // below run on whatever states have arrived.
        val deadline = System.currentTimeMillis() + 10_000
        while (!collecting.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(DownloadResult.SUCCESS, states.last())
        val row = products.getProductFileById(file.id)!!
        // The stored file must hold exactly the bytes served at the file's URL.
        assertArrayEquals(URL(file.fileUrl).readBytes(), File(row.filePath).readBytes())
        assertEquals(listOf(file.id), backend.server.downloadsOf(Backend.DEMO))
        // The finished work's flow is forgotten, so a later download starts afresh.
        assertNull(manager.findStatus(file))

        // Deleting returns true and removes both the file at the row's path and the row itself.
        assertEquals(true, manager.deleteDownloadedFile(file))
        assertFalse(File(row.filePath).exists())
        assertNull(products.getProductFileById(file.id))
    }
}
