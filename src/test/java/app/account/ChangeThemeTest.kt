/*
 * Checks the theme screen from start to finish. A fresh view model reads SystemSettings from the
 * empty preferences. The test then runs ApplyThemeCoroutine directly for Dark and waits for the
 * view model's theme to become Dark. Finally it reads the stored value straight from the
 * preferences DataStore.
 */
package app.account

import app.theme.ApplyThemeCoroutine
import com.torvitor.android.ui.screen.changetheme.ChangeThemeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import app.settings.store.UserPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.ThemeOption

/** The chosen theme is stored in the DataStore and read back by the screen. */
@RunWith(RobolectricTestRunner::class)
class ChangeThemeTest {
    private lateinit var kit: AccountKit

    @Before
    fun setUp() {
        kit = AccountKit()
    }

    @After
    fun tearDown() = kit.stop()

    @Test
    fun aPickedThemeIsStoredAndShown() {
        val viewModel = ChangeThemeViewModel(kit.storage, kit.context)
        assertEquals(ThemeOption.SystemSettings, viewModel.theme.value.theme)

        // The coroutine is given runBlocking's own scope, so any work it launches there finishes
        // before runBlocking returns.
        runBlocking { ApplyThemeCoroutine(viewModel, ThemeOption.Dark).invoke(CoroutineScope(coroutineContext)) }
        kit.awaitUntil { viewModel.theme.value.theme == ThemeOption.Dark }
        // The text Dark is expected under themeOption, which means the choice is stored as that
        // string.
        assertEquals("Dark", runBlocking { kit.backend.preferences.dataFlow().first()[UserPreferences.themeOption] })
    }
}
