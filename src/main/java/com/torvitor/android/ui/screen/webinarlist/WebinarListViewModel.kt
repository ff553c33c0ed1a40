/*
 * Drives a webinar screen: init reads the link, title and date passed as navigation arguments,
 * formats the date in the stored language's locale, and seeds one state flow that the screen
 * observes through uiState. Two coroutines then run in viewModelScope, one loading the recordings
 * list and one copying the player's mute flag into that state for as long as the ViewModel lives.
 * The other methods pick a playable item for a file, check subscriptions, choose a sign-in or
 * paywall route, and push one-time events through uiEvents.
 */
package com.torvitor.android.ui.screen.webinarlist

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker2
import app.analytics.DataStorageReader
import app.analytics.ProductRepository
import app.api.ContentRemoteSource
import app.data.TokensHolder
import app.imagecache.FileRepository
import app.playback.MediaController
import formatting.capitalize
import language.toLocale
import mapper.toDownloadItem
import app.ui.webinar.WebinarListViewState
import app.ui.webinar.loadHistory
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.B_2
import datetime.MillisDate
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.isLoggedIn
import app.data.SubscriptionDetails
import app.main.MainRoute
import app.main.SideRoute
import app.ui.color.ExternalUrl
import app.ui.color.IndexedColorState
import app.ui.color.NavigateWithArgument
import app.ui.color.NavigationOptions
import w2.c0_2

class WebinarListViewModel(
    savedStateHandle: SavedStateHandle,
    val fileRepository: FileRepository,
    val contentRemoteSource: ContentRemoteSource,
    val sessionManager: TokensHolder,
    languageRepository: DataStorageReader,
    internal val mediaController: MediaController,
    private val productRepository: ProductRepository,
    val cleverTapController: AnalyticsTracker2,
) : ViewModel() {

    /**
     * Assigned once in init, before uiState wraps it and before either coroutine updates it; later
     * changes go through update, which swaps in a whole new copy of the state.
     */
    private val _uiState: MutableStateFlow<WebinarListViewState>
    val uiState: StateFlow<WebinarListViewState>

    init {
        val locale = languageRepository.readStoredValue().toLocale()
        val link: String = Uri.decode(savedStateHandle.get<String>("link"))
        val title: String = Uri.decode(savedStateHandle.get<String>("title"))
        // A missing date argument falls back to the current time, so the screen then shows today's
        // date.
        val date = MillisDate(savedStateHandle.get<Long>("date") ?: System.currentTimeMillis())
            .toDate(locale)
        // The pattern gives the full month name, a two-digit day and a four-digit year, so day 5
        // prints as 05; the result is then passed through capitalize with the same locale.
        val formattedDate: String = SimpleDateFormat("MMMM dd, yyyy", locale).format(date)
        // History starts empty and isSubscribed false; only the copies made by later updates
        // change them.
        _uiState = MutableStateFlow(
            WebinarListViewState(
                upcoming = link,
                history = emptyList(),
                isSubscribed = false,
                title = title,
                date = formattedDate.capitalize(locale)
            )
        )
        uiState = _uiState.asStateFlow()

        viewModelScope.launch {
            // The recordings are the server's files; a failed load is shown.
            loadHistory()
        }
        viewModelScope.launch {
            // collect keeps suspending for the ViewModel's lifetime, so each new isMuted value is
            // copied into the state while every other field is kept as it was.
            mediaController.isMuted.collect { muted ->
                _uiState.update { it.copy(isMuted = muted) }
            }
        }
    }

    // Uses the stored product file for this item when there is one, otherwise the remote file itself.
    suspend fun loadVideoItem(file: DareFile) =
        productRepository.getProductFileById(file.id).let { productFile ->
            if (productFile != null) {
                productFile.toDownloadItem()
            } else {
                B_2.v(file, false, false, false, null, false, 63)
            }
        }

    /**
     * Returns the same mutable flow as _uiState, whereas uiState is its read-only view.
     */
    val viewState get() = _uiState

    /** One-time events for the screen. */
    val uiEvents get() = c0_2.k(this)

    /** The signed-in user's subscription; null when signed out or when it can't be loaded. */
    suspend fun loadSubscription(repository: FileRepository): SubscriptionDetails? = repository.refreshUser(false)

    /**
     * A null details value gives false at once, without consulting subscription.
     */
    fun hasActiveSubscription(details: SubscriptionDetails?): Boolean =
        details != null && subscription.hasActiveSubscription(details)

    /** Where a user without a subscription goes: the paywall, or signing in first when signed out. */
    fun authDestination(tokens: TokensHolder): NavigateWithArgument =
        if (isLoggedIn(tokens)) NavigateWithArgument(SideRoute.SUBSCRIPTION, "false", NavigationOptions(1))
        else NavigateWithArgument(MainRoute.AUTH, "false/false", NavigationOptions(1))

    /**
     * Accepts an event of any type; what happens to it is up to whoever collects uiEvents.
     */
    suspend fun navigate(event: Any) = uiEvents.emit(event)

    /** Opens [url] outside the app (the screen starts an ACTION_VIEW intent). */
    suspend fun openExternalLink(url: String) = uiEvents.emit(ExternalUrl(url))

    /** Shows the string resource [message]. */
    suspend fun showMessage(message: Int) = uiEvents.emit(IndexedColorState(message))
}
