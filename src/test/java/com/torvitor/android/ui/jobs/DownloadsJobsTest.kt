package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.torvitor.android.App
import com.torvitor.android.data.download.FileDownloadWorker
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 16: downloads (through WorkManager and the app's worker factory) and favourites. */
@RunWith(RobolectricTestRunner::class)
class DownloadsJobsTest {
    /** Signed in; WorkManager runs the app's workers (its own factory) on the test's thread. */
    private val app = AppRule { context ->
        signedIn(context)
        val factory = (context as App).workManagerConfiguration.workerFactory
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build())
    }

    @get:Rule
    val rules: TestRule = app.rules

    /** A file downloads through the worker, is posted to the server and is listed with the downloads. */
    @Test
    fun aDownloadedFileIsListedWithTheDownloads() {
        app.open("file_list/31/3/Relax/true")
        app.awaitShown("The quiet harbour")
        app.compose.onNodeWithText("The quiet harbour").performClick()
        app.awaitText("Download")
        app.compose.onNodeWithText("Download").performClick()
        val context = app.compose.activity.applicationContext
        val work = WorkManager.getInstance(context)
        app.await { work.getWorkInfosByTag(FileDownloadWorker::class.java.name).get().isNotEmpty() }
        work.getWorkInfosByTag(FileDownloadWorker::class.java.name).get().forEach {
            WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id)
        }
        app.awaitShown("Downloaded")
        assertEquals(listOf(311L), app.server.downloadsOf("demo@example.com"))

        app.open("download_list/-4/Downloads")
        app.awaitShown("The quiet harbour")
    }

    /** A file marked favourite in the player is stored on the server. */
    @Test
    fun aFavouriteIsStoredOnTheServer() {
        app.open("file_list/31/3/Relax/true")
        app.awaitShown("The quiet harbour")
        app.open("audio_player/311/31")
        app.awaitText("The quiet harbour")
        app.compose.onNodeWithContentDescription("Favourite").performClick()
        app.await { app.server.favoritesOf("demo@example.com") == listOf(311L) }
    }
}
