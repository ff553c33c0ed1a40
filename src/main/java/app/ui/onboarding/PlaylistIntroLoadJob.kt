package app.ui.onboarding

import app.datastore.PreferenceEditor
import app.settings.store.SaveEnabledSetting
import com.torvitor.android.ui.screen.playlist.intro.PlaylistIntroViewModel

/**
 * Writes an enabled setting into the preference store reached through the view model's
 * repository.
 *
 * @property viewModel playlist intro ViewModel whose repository holds the preferences.
 */
class PlaylistIntroLoadJob(private val viewModel: PlaylistIntroViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The shape the lifecycle handler launches it in; the continuation is not used. */
    constructor(viewModel: PlaylistIntroViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /** Applies the setting to the repository's preference store. */
    suspend fun run() {
        // Always writes true; running it again leaves the stored setting unchanged.
        PreferenceEditor.update(viewModel.storageRepository.dataStorage.dataStore, SaveEnabledSetting(true, null))
    }
}
