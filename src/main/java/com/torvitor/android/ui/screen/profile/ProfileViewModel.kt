package com.torvitor.android.ui.screen.profile

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.AuthRepository
import analytics.CategoriesRepository
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.DownloadsRepository
import app.analytics.ExternalLinksHandler
import app.analytics.FilesRepository
import analytics.PlaylistRepository
import app.analytics.ProductRepository
import app.analytics.UserSessionHandler
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.color.ColorStateVariant
import app.ui.color.PriceInfoFactory
import color.ScreenType
import data.TokensHolder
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
import storage.DataStore
import util.currentLocale

/**
 * The ViewModel keeps a Context for its whole lifetime, so the lint warning about holding one in a
 * field is silenced here.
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
     * Starts on the primary variant with no loaded data and an empty price info of -1, so the
     * screen can render before any load finishes.
     */
    val uiState =
        MutableStateFlow(
            ProfileDataState(
                ColorStateVariant.primary,
                null,
                null,
                ScreenType.PROFILE,
                null,
                emptyList(),
                emptyList(),
                PriceInfoFactory(-1L, 0L, DataStore, FileItemState.Idle),
                currentLocale(),
                false,
                null,
                true,
                emptyList(),
            ),
        )

    val state = uiState.asStateFlow()

    val pendingJobs = ArrayList<Job>()

    /**
     * Collected eagerly from creation, so connectivity is known before any screen subscribes; null
     * means no update has arrived yet.
     */
    val isConnected = connectivityController
        .updates
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * The first profile load starts as soon as the ViewModel is created, independent of
     * loadInitialData.
     */
    init {
        viewModelScope.launch { loadProfileCoroutine() }
    }

    suspend fun clearSession(tokens: TokensHolder) {
        // Failures of either block are ignored so the rest of the session is still cleared.
        runCatching {
            val appsFlyerUid = appsFlyerController.getAppsFlyerUid()
            userRepository.updateUserName(appsFlyerUid)
            storageRepository.deleteRecord(appsFlyerUid)
        }

        runCatching {
            val cleverTapId = cleverTapController.getCleverTapId()
            userRepository.updateUserEmail(cleverTapId)
            storageRepository.updateRecord(cleverTapId)
        }
        // The tokens are saved before clearAll runs, and both run even when either identifier
        // block above failed.
        storageRepository.saveRecord(tokens)
        storageRepository.clearAll()

        // The tertiary variant marks the cleared session until the reload launched below updates
        // the state.
        uiState.update { it.copy(ColorStateVariant.tertiary) }

        // Reloads with true after clearing, whereas loadInitialData passes false.
        viewModelScope.launch { loadProfile(true) }
    }

    /**
     * Errors are emitted on viewModelScope, so callers need not be in a coroutine.
     */
    fun reportError(e: Throwable) {
        viewModelScope.launch { emitError(e) }
    }

    /**
     * Each loader runs in its own coroutine, so one suspending or failing does not hold up the
     * others; all are cancelled with viewModelScope.
     */
    fun loadInitialData() {
        viewModelScope.launch { loadProfile(false) }
        viewModelScope.launch { observeProfileState() }
        viewModelScope.launch { watchProfile() }
        viewModelScope.launch { collectFlow() }
        viewModelScope.launch { loadProductList() }
        viewModelScope.launch { applyItems() }
    }
}
