/*
 * Tests RecentViewModel over a Backend, a Room database and a Playback instance. setUp waits until
 * the first list of recent dares has loaded. Each test then plays one dare by running PlayFileJob
 * in the view model's scope, and checks the ui state and the ExoPlayer's current media item. A
 * database row for a dare decides whether the stored copy or the URL is played.
 */
package com.torvitor.android.ui.screen.brinonex.recent

import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.Backend
import app.analytics.DataStorageReader
import app.analytics.FilesRepositoryImpl
import app.analytics.ProductFileRepository
import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.data.ResultCode
import app.data.TokensHolder
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.mediaplayer.FileItemState
import app.playback.Playback
import app.playback.runUntil
import app.recent.PlayFileJob
import com.torvitor.android.data.source.local.database.AppDatabase
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mapper.toProductFileDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecentViewModelTest {
    /**
     * Holds the stored copy used by the local-playback test, and is deleted after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var backend: Backend
    private lateinit var database: AppDatabase
    private lateinit var playback: Playback
    private lateinit var viewModel: RecentViewModel

    @Before
    fun setUp() {
        backend = Backend()
        // allowMainThreadQueries lets the DAO be called from the test thread.
        database = Room.databaseBuilder(context, AppDatabase::class.java, "daredb").allowMainThreadQueries().build()
        playback = Playback(backend.client, backend.preferences, TokensHolder())
        val client = backend.client
        val files = FilesRepositoryImpl(FileApi(client), FavoriteRemoteSource(client), DaresService(client), ImagePreloader(ImageCache(context)))
        viewModel = RecentViewModel(DataStorageReader(backend.preferences), files, ProductFileRepository(database.productFileDao()), playback.controller)
        // Every test reads dareFiles with !!, so setUp waits until the list is loaded.
        runUntil { viewModel.uiState.value.dareFiles != null }
    }

    @After
    fun tearDown() {
        // Playback is released first, while the backend it talks to is still running.
        playback.release()
        database.close()
        backend.stop()
    }

    private fun play(index: Int) =
        viewModel.uiState.value.dareFiles!![index].also { file -> viewModel.viewModelScope.launch { PlayFileJob(viewModel, file)(this) } }

    @Test
    fun theLastWeeksDailyDaresLoadAndOnePlays() {
        val dares = viewModel.uiState.value.dareFiles!!
        // the server's recent dares of seven days, evening dares left out
        assertEquals(7, dares.size)
        assertTrue(dares.all { it.type == ResultCode.Daily })

        val dare = play(1)
        // Playing means the ui state reports Play for this dare's id and the ExoPlayer is really
        // playing its URL.
        runUntil { viewModel.uiState.value.playingData.playerState == FileItemState.Play }
        assertEquals(dare.id, viewModel.uiState.value.playingData.fileId)
        val exoPlayer = playback.service.get().exoPlayer
        assertTrue(exoPlayer.isPlaying)
        assertEquals(dare.fileUrl, exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun aDareStoredOnTheDevicePlaysFromItsCopy() {
        val dare = viewModel.uiState.value.dareFiles!![0]
        // An empty file is enough, because only its path is compared.
        val copy = File(folder.root, "dare.mp3").apply { writeText("") }
        // A database row with a local path makes the view model play from that path instead of the
        // URL.
        runBlocking { database.productFileDao().insert(dare.toProductFileDb(copy.path)) }

        play(0)
        runUntil { playback.service.get().exoPlayer.currentMediaItem != null }
        // The media item's URI must be the file URI of the copy.
        assertEquals(android.net.Uri.fromFile(copy).toString(), playback.service.get().exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
