/*
 * Holds the main screen's state in a MainState flow: mini player, current track, subscription flag
 * and premium dialog flag, next to a language flow, UI events and a force-login event stream.
 * Construction calls alarmController.register, then launches the state and player collectors,
 * subscribes to deep links, starts the AppsFlyer SDK and finally launches the playback-state, sync
 * and caching coroutines, each handed this view model. Public methods write into uiStateFlow
 * through atomic update calls, and initialize uses a stored counter to choose a subscription check
 * or the premium dialog.
 */
package com.torvitor.android.ui

import app.storage.StorageAwareController as PlayerTrackAction
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingController
import app.imagecache.FileRepository
import app.callback.MultiCallback
import com.appsflyer.AppsFlyerLib
import extensions.orFalse
import extensions.orZero
import app.forcelogin.ForceLoginController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import app.mediaplayer.SuspendBlockDispatcher
import kotlinx.coroutines.launch
import app.main.checkSubscription
import app.main.CollectMiniPlayerCoroutine
import app.main.CollectPlaybackStateCoroutine
import app.main.CollectPlayerEventsCoroutine
import app.main.CollectProgressCoroutine
import app.main.LoadAndCacheCoroutine
import app.main.LoadAndSyncCoroutine
import app.main.MainState
import app.main.MiniPlayerState
import app.main.observeState
import app.main.purchaseSync
import app.main.StartPlaybackCoroutine
import app.playback.MediaController
import app.mediaplayer.PlayerState
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.CategoryRepository as CategoriesRepository
import app.analytics.DeepLinksRepository
import app.analytics.FilesRepository
import app.analytics.DataStorageReader as LanguageRepository
import app.analytics.PurchasesRepository
import app.analytics.DataStorageRepo as StorageRepository
import app.analytics.UserSessionHandler as UserRepository
import app.data.LanguageTagHolder
import app.data.TokensHolder
import app.auth.isAuthorized as isLoggedIn
import app.playback.MediaItem as TrackInfo
import app.ui2.SosMessenger

/**
 * Suppresses the lint warning raised by the context field, which lives as long as the view model.
 */
@SuppressLint("StaticFieldLeak")
class MainViewModel(
   alarmController: PlayerTrackAction,
   uiEventsController: SosMessenger,
   internal val userCache: FileRepository,
   cleverTapController: AnalyticsTracker2,
   appsFlyerController: AnalyticsTracker,
   internal val mediaController: MediaController,
   internal val userRepository: UserRepository,
   internal val storageRepository: StorageRepository,
   internal val languageRepository: LanguageRepository,
   val deepLinksRepository: DeepLinksRepository,
   internal val filesRepository: FilesRepository,
   internal val categoriesRepository: CategoriesRepository,
   internal val languageTagHolder: LanguageTagHolder,
   internal val tokensHolder: TokensHolder,
   forceLoginController: ForceLoginController,
   private val context: Context,
   internal val billingController: BillingController,
   internal val purchasesRepository: PurchasesRepository
) : ViewModel() {

    /**
     * Holds the count returned by incrementCount in initialize and stays 0 until initialize runs.
     */
    private var pageSize = 0

    val cleverTap = cleverTapController

    internal val appsFlyer = appsFlyerController

    val uiEvents = uiEventsController.state

    /**
     * Starts with the mini player hidden, an empty Idle mini-player state and hasSubscription
     * false, and applyTrack and refresh later overwrite these fields.
     */
    internal val uiStateFlow = MutableStateFlow(
        MainState(
            showMiniPlayer = false,
            miniPlayerState = MiniPlayerState("", 0L, 0L, PlayerState.Idle),
            fileId = -1L,
            productId = -1,
            hasSubscription = false,
            shouldShowPremiumDialog = false
        )
    )

    val uiState = uiStateFlow.asStateFlow()

    /**
     * Seeded once from the stored language at construction, and later changes reach observers only
     * through writes to this flow.
     */
    internal val languageFlow = MutableStateFlow(languageRepository.readStoredValue())

    val language = languageFlow.asStateFlow()

    /**
     * Events are dropped while the stored session is signed in (the store is read again for each
     * event, SuspendBlockDispatcher kind 9), so only a logged-out user
     * sees the force-login prompt; Eagerly sharing starts collecting at construction, before
     * any UI subscribes.
     */
    val forceLoginFlow = forceLoginController.channel.asSharedFlow()
        .transform<Unit, Unit> { SuspendBlockDispatcher(this, 9, this@MainViewModel).emit(it) }
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    init {
        // The collectors are launched before the deep-link subscription and SDK start, and the
        // sync and caching coroutines after them, all once register has returned.
        alarmController.register().also {
            startCoroutines()
            // A failure while subscribing to deep links is swallowed, so the SDK start and the
            // deferred coroutines still run.
            runCatching { appsFlyer.appsFlyerLib.subscribeForDeepLink(MultiCallback(28, this)) }
            AppsFlyerLib.getInstance().start(appsFlyer.context)
            startDeferredCoroutines()
        }
    }

    private fun startCoroutines() {
        viewModelScope.launch { observeState() }
        viewModelScope.launch { StartPlaybackCoroutine(this@MainViewModel).run() }
        viewModelScope.launch { CollectPlayerEventsCoroutine(this@MainViewModel).run() }
        viewModelScope.launch { CollectProgressCoroutine(this@MainViewModel).run() }
        viewModelScope.launch { CollectMiniPlayerCoroutine(this@MainViewModel).run() }
    }

    private fun startDeferredCoroutines() {
        viewModelScope.launch { CollectPlaybackStateCoroutine(this@MainViewModel).run() }
        viewModelScope.launch { LoadAndSyncCoroutine(this@MainViewModel).run() }
        // Only this loader runs on Dispatchers.IO, and the other coroutines use viewModelScope's
        // main dispatcher.
        viewModelScope.launch(Dispatchers.IO) { LoadAndCacheCoroutine(this@MainViewModel).run() }
    }

    suspend fun initialize() {
        // The branch depends on the count returned here: 5, 10 or 20 launches checkSubscription, 3
        // or 15 shows the premium dialog only when logged out, and a value such as 4 does nothing.
        pageSize = storageRepository.incrementCount()
        // Specific stored values trigger a subscription check or the premium dialog
        if (pageSize in listOf(5, 10, 20)) {
            viewModelScope.launch { checkSubscription() }
        } else if (pageSize in listOf(3, 15) && !tokensHolder.isLoggedIn()) {
            setDialogVisible(true)
        }
    }

    /**
     * Only hides the mini player, and fileId, productId and the last mini-player state are kept
     * until the next applyTrack.
     */
    fun clearState() = uiStateFlow.update { it.copy(showMiniPlayer = false) }

    fun applyTrack(
        track: TrackInfo,
        playerState: PlayerState
    ) {
        // update retries the lambda if another write lands first, so currentState is the latest
        // value, and hasSubscription and the dialog flag carry over unchanged.
        uiStateFlow.update { currentState ->
            currentState.copy(
                showMiniPlayer = track.isAvailable.orFalse(),
                miniPlayerState = currentState.miniPlayerState.copy(
                    title = track.title,
                    duration = track.duration,
                    playerState = playerState
                ),
                fileId = track.id,
                productId = track.productId.orZero()
            )
        }
    }

    /**
     * When logged out the subscription flag is cleared at once without calling purchaseSync, and
     * when logged in the sync runs in a launched coroutine with force passed through.
     */
    fun refresh(force: Boolean) {
        if (tokensHolder.isLoggedIn()) {
            viewModelScope.launch { purchaseSync(this@MainViewModel, force) }
        } else {
            uiStateFlow.update { it.copy(hasSubscription = false) }
        }
    }

    /**
     * Changes only the dialog flag and leaves the rest of MainState untouched.
     */
    fun setDialogVisible(isVisible: Boolean) = uiStateFlow.update { it.copy(shouldShowPremiumDialog = isVisible) }
}
