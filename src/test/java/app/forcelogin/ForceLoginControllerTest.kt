package app.forcelogin

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.analytics.DataStorageRepo
import app.settings.store.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ForceLoginControllerTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** The limit is the stored force-login level; the plays counted so far don't lower it. */
    @Test
    fun thePlayCountIsNotTheLimit() = runBlocking {
        val preferences = UserPreferences(PreferenceDataStoreFactory.create { folder.newFile("user.preferences_pb") })
        preferences.setCount(2)
        val controller = ForceLoginController(DataStorageRepo(preferences))
        InitialLimitLoader(controller).load()
        assertEquals(10, controller.limit)
    }
}
