/*
 * Downloads run through WorkManager and the app's own worker factory, and favourites are checked
 * on the server. `useTestWorkManager` replaces WorkManager with a test instance that runs work
 * inline. It must be called in `AppRule`'s setup before the app enqueues anything. After a tap on
 * Download, `runDownloads` waits for the queued download work and marks its constraints met, which
 * runs it at once. The tests then check the fake server, the files under `filesDir/downloads` and
 * the media controller's state flows.
 */
package com.torvitor.android.ui.jobs

import android.content.Context
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.playerstate.Playing
import com.torvitor.android.App
import com.torvitor.android.data.download.FileDownloadWorker
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** WorkManager runs the app's workers (its own factory) on the test's thread, when the test lets their constraints be met. */
internal fun useTestWorkManager(context: Context) {
    // The context must be the `App` application; its WorkManager configuration supplies the
    // factory that builds the app's workers.
    val factory = (context as App).workManagerConfiguration.workerFactory
    // `SynchronousExecutor` runs work on the calling thread, so a download finishes inside the
    // call that releases it; this must come before the first `WorkManager.getInstance`.
    WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build())
}

/** Runs the download work the app has enqueued (its constraints met). */
internal fun AppRule.runDownloads() {
    val context = compose.activity.applicationContext
    val work = WorkManager.getInstance(context)
    // WorkManager tags each request with its worker's class name, so this waits until at least one
    // download has been queued.
    await { work.getWorkInfosByTag(FileDownloadWorker::class.java.name).get().isNotEmpty() }
    // Every queued download is released, not just the first; with the synchronous executor each
    // one runs during `setAllConstraintsMet`.
    work.getWorkInfosByTag(FileDownloadWorker::class.java.name).get().forEach {
        // `getTestDriver` returns null unless `useTestWorkManager` has already run, and the `!!`
        // then fails the test.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(it.id)
    }
}

/** Downloads (through WorkManager and the app's worker factory) and favourites. */
@RunWith(RobolectricTestRunner::class)
class DownloadsJobsTest {
    /** Signed in and online (the profile lists the downloads only then), the app's downloads run by the test. */
    private val app = AppRule { context ->
        signedInOnline(context)
        // The setup lambda runs before the app starts, so the test WorkManager is in place before
        // any work is queued.
        useTestWorkManager(context)
    }

    @get:Rule
    val rules: TestRule = app.rules

    /** A file downloads through the worker, is posted to the server and is listed with the downloads, and with its category's downloads. */
    @Test
    fun aDownloadedFileIsListedWithTheDownloads() {
        download()
        // The server must list this one file id and nothing else.
        assertEquals(listOf(311L), app.server.downloadsOf("demo@example.com"))

        app.back()
        app.tab("profile")
        app.tap("Downloads", substring = true)
        app.awaitShown("The quiet harbour")
        app.back()
        app.tap("Relax")
        app.awaitRoute("download_list")
        app.awaitShown("The quiet harbour")
    }

    /** A downloaded file of the download list plays from its copy on the device, the server gone. */
    @Test
    fun aDownloadedFilePlaysFromItsLocalCopy() {
        download()
        app.back()
        app.tab("profile")
        app.tap("Downloads", substring = true)
        app.awaitShown("The quiet harbour")
        app.server.stop()
        // Rows are tagged by index, so `_0` is the first download in the list.
        app.compose.onNodeWithTag("history_play_0").performClick()
        val controller = app.compose.activity.mediaController
        // A status of `Playing` with the downloaded file's id shows that playback started even
        // with the server stopped.
        app.await { (controller.statusStateFlow.value as? Playing)?.media?.id == 311L }
        // The media state's url is a path on the device, and that file must exist.
        assertTrue(File(controller.mediaStateFlow.value.url).exists())
    }

    /** A download of another category than the dare flow's opens as its file's details; a second tap on its play pauses it. */
    @Test
    fun aDownloadOpensItsDetailsAndItsPlayToggles() {
        download()
        app.back()
        app.tab("profile")
        app.tap("Downloads", substring = true)
        app.awaitShown("The quiet harbour")
        app.compose.onNodeWithTag("history_play_0").performClick()
        val controller = app.compose.activity.mediaController
        app.await { (controller.statusStateFlow.value as? Playing)?.media?.id == 311L }
        // A second tap on the same row's play button pauses, and the test waits until the status
        // is no longer `Playing`.
        app.compose.onNodeWithTag("history_play_0").performClick()
        app.await { controller.statusStateFlow.value !is Playing }
        app.compose.onNodeWithTag("history_item_0").performClick()
        app.awaitRoute("file_details")
    }

    /** Deleting a download of the download list removes the copy from the device. */
    @Test
    fun aDownloadIsDeletedFromTheList() {
        download()
        val copies = File(app.compose.activity.filesDir, "downloads")
        // `list()` returns null if the folder is missing, and the `!!` then fails; after one
        // download there must be exactly one copy.
        assertEquals(1, copies.list()!!.size)
        app.back()
        app.tab("profile")
        app.tap("Downloads", substring = true)
        app.awaitShown("The quiet harbour")
        app.compose.onNodeWithTag("history_download_0").performClick()
        // The deletion is checked on disk only: the folder must end up empty.
        app.await { copies.list()!!.isEmpty() }
    }

    /** A downloaded file's details delete the download once asked; the bar offers it again. */
    @Test
    fun aDownloadIsDeletedFromItsDetails() {
        download()
        val copies = File(app.compose.activity.filesDir, "downloads")
        app.compose.onNodeWithText("Delete download").performClick()
        // The second tap confirms the deletion in its prompt.
        app.compose.onNodeWithText("Delete").performClick()
        app.await { copies.list()!!.isEmpty() }
        // Once the copy is gone, the screen offers Download again.
        app.awaitText("Download")
    }

    /** A flow file's details (a download of the dare flow's): its heart favourites the file on the server; Search and Add to playlist open theirs. */
    @Test
    fun aFlowFileIsFavouritedAndOpensSearchAndAddToPlaylist() {
        app.openTodaysDare()
        app.compose.onNodeWithContentDescription("Favourite").performClick()
        // The server's favourites must be exactly the one dare.
        app.await { app.server.favoritesOf("demo@example.com") == listOf(1014L) }
        app.compose.onNodeWithText("Search").performClick()
        app.awaitRoute("search")
        // Search is popped straight off the back stack on the UI thread, which returns to the
        // file's details.
        app.compose.runOnUiThread { app.compose.activity.navController.popBackStack() }
        app.awaitShown("Add to playlist")
        app.compose.onNodeWithText("Add to playlist").performClick()
        app.awaitRoute("add_to_playlist")
    }

    /** Downloads the quiet harbour from its category's list, running the worker. */
    private fun download() {
        app.openSleepStories()
        app.tap("The quiet harbour")
        app.awaitText("Download")
        app.compose.onNodeWithText("Download").performClick()
        // Without this the queued work never runs, and "Downloaded" is never shown.
        app.runDownloads()
        app.awaitShown("Downloaded")
    }

    /** A file marked favourite in the player is stored on the server. */
    @Test
    fun aFavouriteIsStoredOnTheServer() {
        app.openSleepStories()
        app.tap("Play")
        app.openTheMiniPlayer()
        app.awaitText("The quiet harbour")
        app.compose.onNodeWithContentDescription("Favourite").performClick()
        // The favourite is checked on the server, not on screen.
        app.await { app.server.favoritesOf("demo@example.com") == listOf(311L) }
    }
}
