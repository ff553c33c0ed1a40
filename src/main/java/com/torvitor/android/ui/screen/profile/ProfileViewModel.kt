/*
 * Keeps the profile screen's state in one MutableStateFlow that starts from a fixed default and is
 * exposed read-only as state, while one-off events travel through a shared flow. Construction
 * launches one profile load with false. loadInitialData launches that load again, together with
 * five more coroutines, all in viewModelScope, and the job objects among them receive this view
 * model. clearSession clears stored data and then reloads with true. Connectivity is mirrored into
 * isConnected.
 */
package com.torvitor.android.ui.screen.profile

import app.profile.CollectFlowJob
import app.profile.EmitErrorJob
import app.profile.ObserveProfileStateJob
import app.profile.ProfileStateUpdateCoroutine
import app.profile.applyItemsCoroutine
import app.profile.loadProfileCoroutine
import app.profile.profileWatchCoroutine
import app.ui.color.ConfigService
import com.torvitor.android.data.source.newtwork.response.DareFile
import kotlinx.coroutines.flow.MutableSharedFlow
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.AuthRepository
import app.analytics.CategoryRepository as CategoriesRepository
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.DownloadsRepository
import app.analytics.ExternalLinksHandler
import app.analytics.FilesRepository
import app.analytics.PlaylistRepository
import app.analytics.ProductRepository
import app.analytics.UserSessionHandler
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.color.ColorStateVariant
import app.ui.color.PlayingData as PriceInfoFactory
import app.ui.color.ProfileUser as ScreenType
import app.data.TokensHolder
import app.imagecache.FileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mediaplayer.FileItemState
import app.network.NetworkObserver
import app.playback.MediaController
import app.profile.ProfileDataState
import app.settings.store.UserPreferences
import app.playback.Initial as DataStore
import util.currentLocale

/**
 * The view model keeps the Context it is given as a field, and the annotation silences lint's
 * warning about holding it.
 */
@SuppressLint("StaticFieldLeak")
class ProfileViewModel(
    val context: Context,
    val userCacheController: FileRepository,
    val cleverTapController: AnalyticsTracker2,
    val appsFlyerController: AnalyticsTracker,
    val authRepository: AuthRepository,
    val storageRepository: DataStorageRepo,
    val downloadsRepository: DownloadsRepository,
    val productRepository: ProductRepository,
    val filesRepository: FilesRepository,
    val dataStorage: UserPreferences,
    val mediaController: MediaController,
    val languageRepository: DataStorageReader,
    val externalLinksRepository: ExternalLinksHandler,
    connectivityController: NetworkObserver,
    val userRepository: UserSessionHandler,
    categoriesRepository: CategoriesRepository,
    val playlistRepository: PlaylistRepository
) : ViewModel() {
    /**
     * Public and mutable, so any holder of this view model can write it. The locale is read once
     * at construction, so the default does not follow a later locale change until something
     * updates the state.
     */
    @JvmField val uiState =
        MutableStateFlow(
            ProfileDataState(
                ColorStateVariant.primary,
                null,
                null,
                ScreenType.PROFILE,
                null,
                emptyList(),
                emptyList<Any>(),
                PriceInfoFactory(-1L, FileItemState.Idle, 0L, DataStore),
                currentLocale(),
                false,
                null,
                true,
                emptyList(),
            ),
        )

    val state = uiState.asStateFlow()

    val pendingJobs = ArrayList<DareFile>()

    /**
     * Collection starts at construction and continues without subscribers because sharing is
     * eager. The value is null until the first update arrives.
     */
    val isConnected = connectivityController
        .updates
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    init {
        // loadInitialData launches this same call again, so using both runs the load twice.
        viewModelScope.launch { loadProfileCoroutine(false) }
    }

    suspend fun clearSession(tokens: TokensHolder) {
        // Failures of either block are ignored so the rest of the session is still cleared.
        runCatching {
            // Each id goes to the user repository and to storage unchanged; a throw at any step
            // skips the rest of that block only.
            val appsFlyerUid = appsFlyerController.getAppsFlyerUid()
            userRepository.updateUserName(appsFlyerUid)
            storageRepository.deleteItem(appsFlyerUid)
        }

        runCatching {
            val cleverTapId = cleverTapController.getCleverTapId()
            userRepository.updateUserEmail(cleverTapId)
            storageRepository.updateItem(cleverTapId)
        }
        // Runs whatever the two blocks did. Tokens are added before clearAll, and an exception
        // from either call reaches the caller and skips the state change and reload.
        storageRepository.addItem(tokens)
        storageRepository.clearAll()

        // The positional argument is the first parameter of ProfileDataState, the same slot that
        // starts as primary.
        uiState.update { it.copy(ColorStateVariant.tertiary) }

        // Launched, not awaited, so clearSession returns before the reload finishes. The reload is
        // cancelled with the view model.
        viewModelScope.launch { loadProfileCoroutine(true) }
    }

    fun reportError(e: Throwable) {
        // Launching lets callers that are not coroutines report an error and return at once.
        viewModelScope.launch(block = EmitErrorJob(this, e))
    }

    fun loadInitialData() {
        // The six coroutines run concurrently with no order among them. A second call starts
        // another full set beside the first.
        viewModelScope.launch { loadProfileCoroutine(false) }
        viewModelScope.launch(block = ObserveProfileStateJob(this))
        viewModelScope.launch { profileWatchCoroutine() }
        viewModelScope.launch(block = CollectFlowJob(this))
        viewModelScope.launch(block = ProfileStateUpdateCoroutine(this))
        viewModelScope.launch { applyItemsCoroutine() }
    }

    /** The screen's one-off events: where to go, an error to show. */
    val events = MutableSharedFlow<ConfigService>()

    companion object {
        /** [clearSession] of [viewModel], as the sign-in jobs call it. */
        suspend fun clearSession(viewModel: ProfileViewModel, auth: TokensHolder) = viewModel.clearSession(auth)
    }
}
