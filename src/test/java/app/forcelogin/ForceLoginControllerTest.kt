package app.forcelogin

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.DataStorageRepo
import app.settings.store.UserPreferences
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ForceLoginControllerTest {
    /** The limit is the stored force-login level; the plays counted so far don't lower it. */
    @Test
    fun thePlayCountIsNotTheLimit() = runBlocking {
        val preferences = UserPreferences(PreferenceDataStoreFactory.create { File.createTempFile("user", ".preferences_pb").apply { deleteOnExit() } })
        preferences.setCount(2)
        val controller = ForceLoginController(DataStorageRepo(preferences))
        InitialLimitLoader(controller).load()
        assertEquals(10, controller.limit)
    }

    /** Each prompt moves the limit to the next level and stores it: 10 plays, then 20, then 30. */
    @Test
    fun eachPromptMovesTheLimitToTheNextLevel() = runBlocking {
        val preferences = UserPreferences(PreferenceDataStoreFactory.create { File.createTempFile("user", ".preferences_pb").apply { deleteOnExit() } })
        val controller = ForceLoginController(DataStorageRepo(preferences))
        delay(500) // the controller's start reads the stored limit first
        for (next in listOf(20, 30)) {
            controller.refreshCount = controller.limit
            LevelAdvanceJob(controller).run()
            assertEquals(next, controller.limit)
            assertEquals(next, preferences.readAudioCount())
        }
    }
}
