/*
 * Tests language selection with real collaborators over the stub server and an in-memory Room
 * database. The first test builds the media controller and the daily-quote loader that
 * ChangeLanguageViewModel needs. It then picks Spanish and saves it. Finally it checks the stored
 * tag and that the saved quote comes from the Spanish quote asset. The second test writes a tag
 * the app does not offer straight into the preferences and checks that the language flow reads it
 * as English.
 */
package app.account

import android.net.wifi.WifiManager
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.analytics.CategoryRepository
import app.analytics.DailyQuoteRepository
import app.api.CategoryApi
import app.dispatch.DailyQuoteProvider
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.inspiration.InspirationDataStore.datastore
import app.language.Language
import app.language.saveLanguage
import app.language.selectLanguage
import app.network.DailyQuoteLoader
import app.playback.MediaController
import app.settings.store.UserPreferences
import com.torvitor.android.data.source.local.database.AppDatabase
import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Picking the app's language: stored, and the day's quote follows it. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private lateinit var kit: AccountKit
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        kit = AccountKit()
        // The in-memory database starts empty for each test and is closed in tearDown before the
        // kit stops.
        database = Room.inMemoryDatabaseBuilder(kit.context, AppDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        database.close()
        kit.stop()
    }

    @Test
    fun aPickedLanguageIsStoredAndTheQuoteFollowsIt() {
        val context = kit.context
        // MediaController's constructor needs a wifi lock, so the test creates one but does not
        // acquire it.
        val wifiLock = (context.getSystemService(android.content.Context.WIFI_SERVICE) as WifiManager)
            .createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "test")
        val images = ImagePreloader(ImageCache(context))
        val media = MediaController(
            context, kit.userCache, kit.cleverTap, AnalyticsTracker(context),
            CategoryRepository(CategoryApi(kit.backend.client), ImageCache(context), images), wifiLock,
        )
        val quotes = DailyQuoteLoader(context, DailyQuoteRepository(DailyQuoteProvider(context), database.dailyQuoteDao()), kit.language)
        val viewModel = ChangeLanguageViewModel(kit.language, media, quotes)
        // Waits for the stored language to load first; with empty preferences it reads as English.
        kit.awaitUntil { viewModel.uiState.value.persistenceLanguage == Language.English }

        viewModel.selectLanguage(Language.Spanish)
        // selectLanguage only sets currentLanguage, and saveLanguage stores that value. The wait
        // that follows covers persistenceLanguage updating from the store.
        runBlocking { viewModel.saveLanguage(viewModel.uiState.value.currentLanguage) }
        kit.awaitUntil { viewModel.uiState.value.persistenceLanguage == Language.Spanish }

        // The store keeps the language tag es rather than the enum name.
        assertEquals("es", runBlocking { kit.backend.preferences.dataFlow().first()[UserPreferences.languageTag] })
        val spanish = context.assets.open("daily_quotes/es.txt").bufferedReader().readLines()
        // The quote is read back from the inspiration DataStore and only has to match one line of
        // the Spanish asset, so any Spanish quote passes.
        assertTrue(runBlocking { context.datastore.data.first() }.quote in spanish)
    }

    /** A stored language that the app does not offer reads as English, the default code (SettingsMapper's kind 8). */
    @Test
    fun aLanguageTheAppDoesNotOfferReadsAsEnglish() {
        // fr is written straight into the store without the view model, giving a stored tag that
        // the app does not offer.
        runBlocking { kit.backend.preferences.dataStore.edit { it[UserPreferences.languageTag] = "fr" } }
        assertEquals(Language.English, runBlocking { kit.language.language.first() })
    }
}
