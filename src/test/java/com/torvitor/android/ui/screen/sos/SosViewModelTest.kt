/*
 * Checks SosViewModel over the MiscScreens fixture, with a SosMessenger on the backend's
 * preferences. The load tests invoke SosJob directly inside runBlocking and read the state right
 * after the call returns. The flow tests start a collector with CoroutineStart.UNDISPATCHED so
 * that it subscribes before the value is sent. The last test changes the stored theme in the
 * DataStore and waits on the main thread for night mode to switch.
 */
package com.torvitor.android.ui.screen.sos

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorState
import app.ui2.Snackbar
import app.ui2.SosJob
import app.ui2.SosMessenger
import com.torvitor.android.ui.screen.MiscScreens
import com.torvitor.android.ui.screen.awaitMain
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SosViewModelTest {
    private lateinit var screens: MiscScreens
    private lateinit var messenger: SosMessenger
    private lateinit var viewModel: SosViewModel

    @Before
    fun setUp() {
        screens = MiscScreens()
        messenger = SosMessenger(screens.backend.preferences)
        viewModel = SosViewModel(messenger, screens.categories, screens.tracker)
    }

    @After
    fun tearDown() = screens.stop()

    @Test
    fun theSosCategoryLoadsWithItsProducts() = runBlocking {
        // The assertions that follow assume the SOS load has finished when this call returns.
        SosJob(viewModel)(this)

        assertSame(ColorStateVariant.tertiary, viewModel.state.value)
        assertEquals("SOS", viewModel.events.value.category!!.name)
        assertEquals(listOf("Panic relief"), viewModel.events.value.products!!.map { it.name })
    }

    @Test
    fun aFailedLoadClearsTheProductsAndSendsTheError() = runBlocking {
        // The fixture is stopped first, so the load that follows fails.
        screens.stop()
        // UNDISPATCHED subscribes the collector before SosJob sends the error, and first() takes
        // only that one event.
        val error = async(start = CoroutineStart.UNDISPATCHED) { viewModel.eventChannel.first() }

        SosJob(viewModel)(this)

        // On failure the state is primary, the category is null, and products is an empty list
        // rather than null.
        assertSame(ColorStateVariant.primary, viewModel.state.value)
        assertNull(viewModel.events.value.category)
        assertEquals(emptyList<Any>(), viewModel.events.value.products)
        assertTrue(error.await() is ErrorState)
    }

    @Test
    fun aMessageShownThroughTheMessengerReachesTheScreen() = runBlocking {
        val shown = async(start = CoroutineStart.UNDISPATCHED) { viewModel.messages.first() }

        // Text passed to the messenger must reach the view model's messages as a Snackbar with the
        // same text.
        messenger.showMessage("Saved to your playlist")

        assertEquals(Snackbar("Saved to your playlist"), shown.await())
    }

    @Test
    fun theStoredDarkThemeTurnsNightModeOn() = runBlocking {
        // The test calls no view model method: the switch comes from whatever already watches the
        // stored theme_option value.
        screens.backend.preferences.dataStore.edit { it[stringPreferencesKey("theme_option")] = "Dark" }

        awaitMain { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
    }
}
