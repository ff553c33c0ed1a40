/*
 * Backs the home screen by holding one HomeState in a state flow that the UI observes, and filling
 * it from many loaders that each run in their own coroutine in viewModelScope. Loaders and event
 * handlers write back through updateState or direct updates to the same flow, so they all share
 * that single state. The screen sends user actions back through the handler stored inside the
 * initial state, which passes each event to the event's own handle with this view model.
 * Construction starts tracking and the two background collectors, and refreshAll starts every
 * content load.
 */
package com.torvitor.android.ui.screen.home

import app.analytics.model.ScreenName
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.isLoggedIn
import com.torvitor.android.data.source.newtwork.response.Category
import config.AppConstants
import app.data.TokensHolder
import app.data.User
import app.data.Webinar
import app.home.CategoriesState
import app.home.HomeEvent
import app.home.HomeState
import app.home.PurchaseStatusRefresher
import app.home.collectFlowState
import home.fetchBannersAction
import home.fetchFeaturedStoryAction
import home.fetchFeaturedWebinarAction
import app.home.loadCategoriesAndMasterclass
import app.home.loadDailyEveningFiles
import home.loadGreetingAction
import home.loadHomeContentAction
import app.home.loadSortedItems
import app.home.loadUserState
import home.observeConnectivityState
import app.home.selectFileTask as selectFile
import app.home.sendSearchAlert as sendSearchAlertTask
import app.imagecache.FileRepository
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.DailyQuoteLoader
import app.network.NetworkObserver
import app.playback.MediaController
import app.analytics.AnalyticsTracker2
import app.analytics.CategoryRepository
import app.analytics.DataStorageReader
import app.analytics.DeepLinksRepository
import app.analytics.ExternalLinksHandler
import app.analytics.FilesRepository
import app.analytics.ProgressRepository
import app.analytics.DataStorageRepo as StorageRepository
import app.analytics.SuccessStoriesRepository
import app.analytics.UserSessionHandler
import notification.NotificationScheduler
import notification.Notification
import app.analytics.UserSessionHandler as Session
import util.isCategoryAvailable
import util.toLocale
import viewmodel.showSignInPrompt

/**
 * Holds an Android Context and many repositories for the screen's lifetime; all coroutines started
 * here use viewModelScope, so they are cancelled when the view model is cleared.
 */
@SuppressLint("StaticFieldLeak")
class HomeViewModel(

    val userCacheController: FileRepository,
    val filesRepository: FilesRepository,
    val categoriesRepository: CategoryRepository,
    val successStoryRepository: SuccessStoriesRepository,
    val languageRepository: DataStorageReader,
    val userProgressRepository: ProgressRepository,
    val notificationController: NotificationScheduler,
    val deepLinksRepository: DeepLinksRepository,
    val storageRepository: StorageRepository,
    val tokensHolder: TokensHolder,
    val cleverTapController: AnalyticsTracker2,
    val inspirationController: DailyQuoteLoader,
    val externalLinksRepository: ExternalLinksHandler,
    val mediaController: MediaController,
    val userRepository: UserSessionHandler,
    val connectivityController: NetworkObserver,
    @SuppressLint("StaticFieldLeak")
    val context: Context

) : ViewModel() {

    // State Flow for UI state
    val _uiState = MutableStateFlow(
        HomeState(
            null, null, false, null, null, false, false, null, null, false, false, false,
            emptyList(), false, emptyList(), Locale.getDefault(), null, this::screenEventHandler
        )
    )
    /**
     * Read-only view of the state; every write goes through the mutable flow above.
     */
    val uiState: StateFlow<HomeState> = _uiState.asStateFlow()

    // Current language and its locale
    var language = languageRepository.readStoredValue()
    /**
     * Both values are read once at construction, so a language changed later is not seen until a
     * new instance is made; updateState writes this locale into every state it emits.
     */
    var locale = toLocale(language)

    /**
     * Reading this before something assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var sessionHolder: Session

    /** The in-app notification last loaded for the rate nag (CheckNotificationRate, ShowNotificationTask). */
    var notification: Notification = Notification.EMPTY

    /** The account's stored settings, read for whether the user agreed to rate the app. */
    val accountRepository get() = storageRepository.dataStorage

    /**
     * The two collectors are launched as separate coroutines so that neither blocks the other or
     * the constructor.
     */
    init {

        cleverTapController.trackScreenView(screenName = ScreenName.HOME)

        viewModelScope.launch {
            collectFlowState()
        }

        viewModelScope.launch {
            observeConnectivityState()
        }
    }

    /**
     * Given to the initial state as a function reference, so the UI can send events without
     * holding this view model directly.
     */
    private fun screenEventHandler(event: HomeEvent) {
        event.handle(this)
    }

    /**
     * Gives null when no category state has been loaded yet, as well as when that state has no
     * masterclass category.
     */
    fun getCategory(): Category? {
        return _uiState.value.category?.masterclassCategory
    }


    /**
     * Starts the selection and returns at once; the result arrives through the state flow.
     */
    fun loadContent(fileId: Long, position: Int) {
        viewModelScope.launch {
            selectFile(fileId, position)
        }
    }

    fun onMasterclassClick() {
        // When the category is available, the tap is tracked and the category's id and name go to
        // the search alert; otherwise the sign-in prompt is shown, told whether the user is logged
        // in. The category is read again for the id and name, so a state update in between can
        // change them.
        if (isCategoryAvailable(getCategory()))
        {
            cleverTapController.trackHomeButton(
                screenName = ScreenName.MASTERCLASS,
            )
            val categoryId = getCategory()?.id
            val categoryName = getCategory()?.name
            viewModelScope.launch {
                sendSearchAlertTask(categoryId, categoryName)
            }
        } else {
            showSignInPrompt(this, isLoggedIn(tokensHolder))
        }
    }
    /**
     * Every load is launched independently, so they finish in no fixed order and one failing does
     * not stop the rest; calling this again starts a second full set.
     */
    fun refreshAll()
    {
        viewModelScope.launch {
            loadSortedItems()
        }

        // Start loading user state
        if (isLoggedIn(tokensHolder)) {
            viewModelScope.launch {
                loadUserState()
            }
            // The purchase status, and the one-time offer to a user it fits.
            viewModelScope.launch {
                PurchaseStatusRefresher(this@HomeViewModel).run()
            }
        }

        viewModelScope.launch {
            loadDailyEveningFiles()
        }

        viewModelScope.launch {
            loadCategoriesAndMasterclass()
        }

        // Set isLoading=true once the initial loads have been started
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            fetchFeaturedWebinarAction()
        }
        viewModelScope.launch {
            fetchFeaturedStoryAction()
        }

        // For example, a stored language equal to AppConstants.DEFAULT_LANGUAGE sets the flag to
        // true; any other value sets it to false.
        _uiState.update { it.copy(isDefaultLanguage = language == AppConstants.DEFAULT_LANGUAGE) }
        viewModelScope.launch {
            loadGreetingAction()
        }


        viewModelScope.launch {
            fetchBannersAction()
        }

        viewModelScope.launch {
            loadHomeContentAction()
        }

    }

    /**
     * Each argument defaults to its current value in the state, read when the call is made, so
     * callers pass only the fields they change. The default-language flag is kept, and the locale
     * is always replaced with this view model's locale.
     */
    fun updateState(
        categoryPair: Pair<*, *>? = _uiState.value.categoryPair,
        category: CategoriesState? = _uiState.value.category,
        isLoading: Boolean = _uiState.value.isLoading,
        webinar: Webinar? = _uiState.value.webinar,
        errorOnCategoryFetch: Boolean = false,
        hasFeaturedStory: Boolean = _uiState.value.hasFeaturedStory,
        promptToDisplay: String? = _uiState.value.promptToDisplay,
        weeklyHighlights: List<*>? = _uiState.value.weeklyHighlights,
        isHighlightsLoading: Boolean = _uiState.value.isHighlightsLoading,
        isBlocksLoading: Boolean = _uiState.value.isBlocksLoading,
        homeBlocks: List<*> = _uiState.value.homeBlocks,
        isLoadingDaily: Boolean = _uiState.value.isLoadingDaily,
        vallaRel: List<*> = _uiState.value.vallaRel,
        us: User? = _uiState.value.user
    ) {
        _uiState.update {
            it.copy(


                categoryPair =  categoryPair,
                category =  category,
                isLoading =  isLoading,
                webinar =  webinar,
                isDefaultLanguage =  _uiState.value.isDefaultLanguage,
                hasFeaturedStory =  hasFeaturedStory,
                promptToDisplay =  promptToDisplay,
                weeklyHighlights =  weeklyHighlights,
                isHighlightsLoading =  isHighlightsLoading,
                isBlocksLoading =  isBlocksLoading,
                homeBlocks =  homeBlocks,
                isLoadingDaily =  isLoadingDaily,
                vallaRel =  vallaRel,
                locale =  locale,
                user =  us,
            )
        }
    }
}
