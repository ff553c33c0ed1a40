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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.main.CheckSubscriptionCoroutine
import app.main.CollectMiniPlayerCoroutine
import app.main.CollectPlaybackStateCoroutine
import app.main.CollectPlayerEventsCoroutine
import app.main.CollectProgressCoroutine
import app.main.LoadAndCacheCoroutine
import app.main.LoadAndSyncCoroutine
import app.main.MainState
import app.main.MiniPlayerState
import app.main.ObserveStateCoroutine
import app.main.PurchaseSyncCoroutine
import app.main.StartPlaybackCoroutine
import app.playback.MediaController
import player.PlayerState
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
import tokens.isLoggedIn
import track.TrackInfo
import app.ui2.SosMessenger

@SuppressLint("StaticFieldLeak")
class MainViewModel(
   alarmController: PlayerTrackAction,
   uiEventsController: SosMessenger,
   private val userCache: FileRepository,
   cleverTapController: AnalyticsTracker2,
   appsFlyerController: AnalyticsTracker,
   private val mediaController: MediaController,
   private val userRepository: UserRepository,
   private val storageRepository: StorageRepository,
   private val languageRepository: LanguageRepository,
   private val deepLinksRepository: DeepLinksRepository,
   private val filesRepository: FilesRepository,
   private val categoriesRepository: CategoriesRepository,
   private val languageTagHolder: LanguageTagHolder,
   private val tokensHolder: TokensHolder,
   forceLoginController: ForceLoginController,
   private val context: Context,
   private val billingController: BillingController,
   private val purchasesRepository: PurchasesRepository
) : ViewModel() {

    private var pageSize = 0

    private val cleverTap = cleverTapController

    private val appsFlyer = appsFlyerController

    val uiEvents = uiEventsController.state

    private val uiStateFlow = MutableStateFlow(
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

    private val languageFlow = MutableStateFlow(languageRepository.getCurrentLanguage())

    val language = languageFlow.asStateFlow()

    /**
     * Events are dropped unless the session is logged in at emission time, so a logged-out user
     * never sees a force-login prompt; Eagerly sharing starts collecting at construction, before
     * any UI subscribes.
     */
    val forceLoginFlow = forceLoginController.events.asSharedFlow()
        .filter { tokensHolder.isLoggedIn() }
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    init {
        // The coroutine start-up and the AppsFlyer start run inside this block, so they follow
        // registration of the alarm controller.
        alarmController.register().also {
            startCoroutines()
            // A failure to subscribe for deep links is swallowed so the rest of construction still
            // runs.
            runCatching { appsFlyer.appsFlyerLib.subscribeForDeepLink(MultiCallback(28, this)) }
            AppsFlyerLib.getInstance().start(appsFlyer.context)
            startDeferredCoroutines()
        }
    }

    /**
     * Each block is a fresh coroutine bound to viewModelScope, so all of them are cancelled
     * together when the ViewModel is cleared.
     */
    private fun startCoroutines() {
        viewModelScope.launch(block = ObserveStateCoroutine(this, null))
        viewModelScope.launch(block = StartPlaybackCoroutine(this, null))
        viewModelScope.launch(block = CollectPlayerEventsCoroutine(this, null))
        viewModelScope.launch(block = CollectProgressCoroutine(this, null))
        viewModelScope.launch(block = CollectMiniPlayerCoroutine(this, null))
    }

    /**
     * These start only after the AppsFlyer start call; the cache load runs on the IO dispatcher.
     */
    private fun startDeferredCoroutines() {
        viewModelScope.launch(block = CollectPlaybackStateCoroutine(this, null))
        viewModelScope.launch(block = LoadAndSyncCoroutine(this, null))
        viewModelScope.launch(Dispatchers.IO, block = LoadAndCacheCoroutine(this, null))
    }

    suspend fun initialize() {
        // The stored value is kept in pageSize and decides which of the two branches below runs,
        // if any.
        pageSize = storageRepository.getPageSize()
        // Specific stored values trigger a subscription check or the premium dialog
        if (pageSize in listOf(5, 10, 20)) {
            viewModelScope.launch(block = CheckSubscriptionCoroutine(this, null))
        } else if (pageSize in listOf(3, 15) && !tokensHolder.isLoggedIn()) {
            setDialogVisible(true)
        }
    }

    /**
     * Only the mini-player flag is cleared; the last track fields stay in the state.
     */
    fun clearState() = uiStateFlow.update { it.copy(showMiniPlayer = false) }

    fun applyTrack(
        track: TrackInfo,
        playerState: PlayerState
    ) {
        // update applies the change atomically, so concurrent collectors cannot lose each other's
        // writes.
        uiStateFlow.update { currentState ->
            currentState.copy(
                showMiniPlayer = track.isPremium.orFalse(),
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
     * When logged out no sync is launched and any earlier subscription flag is reset to false.
     */
    fun refresh(force: Boolean) {
        if (tokensHolder.isLoggedIn()) {
            viewModelScope.launch(block = PurchaseSyncCoroutine(this, force, null))
        } else {
            uiStateFlow.update { it.copy(hasSubscription = false) }
        }
    }

    fun setDialogVisible(isVisible: Boolean) = uiStateFlow.update { it.copy(shouldShowPremiumDialog = isVisible) }
}
