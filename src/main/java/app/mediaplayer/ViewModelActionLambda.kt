/*
 * Runs one of many unrelated actions chosen by mode against a single untyped target, casting
 * target to the type that mode expects. Most modes call into a view model or state holder and
 * return Unit, while modes 2, 3, 10 and 11 return a computed value. A wrong target type fails with
 * a ClassCastException at the cast, and any mode below 0 or above 13 treats the target as a
 * DareNewsletterViewModel.
 */
package app.mediaplayer

import android.net.ConnectivityManager
import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel
import com.torvitor.android.ui.screen.darenewsletter.DareNewsletterViewModel
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel
import content.SystemServices
import coroutines.CoroutineBuilders
import editprofilejobs.EditProfileCoroutine
import languagestate.LanguageUiState
import lazylist.ListScrollState
import lazylist.currentLayout
import lazylist.startOffset
import lazylist.viewportLength
import lazylist.visibleItems
import app.network.NetworkObserver
import audioplayer.AudioPlayerAction
import newsletterstate.NewsletterStatus
import newsletterstate.updateState
import offerstate.SpecialOfferUiState
import app.productlist.RefreshCategoryCoroutine
import request.RequestHelper
import statecallbacks.ActionState
import statecallbacks.StateEvent
import statehandlers.ContentEvent
import statehandlers.ContentState
import storyjobs.SuccessStoryCoroutine
import app.analytics.AnalyticsTracker2
import app.analytics.HttpClientConfigurer
import viewmodel.ViewModelHelpers

class ViewModelActionLambda(
    val mode: Int,
    val target: Any
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val viewModel = target as AudioPlayerViewModel
                viewModel.onEvent(AudioPlayerAction.UrlClicked)
                Unit
            }
            1 -> {
                val viewModel = target as OnboardingViewModel
                viewModel.completeOnboarding()
                Unit
            }
            2 -> {
                val analyticsTracker = target as AnalyticsTracker2
                // Returns whatever RequestHelper.from builds from an HttpClientConfigurer over the
                // tracker, with 0 as the configurer's second argument.
                RequestHelper.from(
                    HttpClientConfigurer(analyticsTracker, 0)
                )
            }
            3 -> {
                val networkObserver = target as NetworkObserver
                // Returns the ConnectivityManager service obtained from the observer's context.
                SystemServices.getSystemService(
                    networkObserver.context,
                    ConnectivityManager::class.java
                )
            }
            4 -> {
                val state = target as ActionState
                state.onAction(StateEvent)
                Unit
            }
            5 -> {
                val viewModel = target as ProductListViewModel
                // Modes 5, 7 and 8 share this shape: launch a coroutine in the view model's scope
                // with the same null, 0 and 3 arguments, and return without waiting for it.
                CoroutineBuilders.launch(
                    ViewModelHelpers.scopeOf(viewModel),
                    null,
                    0,
                    RefreshCategoryCoroutine(viewModel, null),
                    3
                )
                Unit
            }
            6 -> {
                val viewModel = target as ProfileViewModel
                ViewModelHelpers.runProfileAction(viewModel)
                Unit
            }
            7 -> {
                val viewModel = target as EditProfileViewModel
                CoroutineBuilders.launch(
                    ViewModelHelpers.scopeOf(viewModel),
                    null,
                    0,
                    EditProfileCoroutine(viewModel, null),
                    3
                )
                Unit
            }
            8 -> {
                val viewModel = target as SuccessStoryViewModel
                CoroutineBuilders.launch(
                    ViewModelHelpers.scopeOf(viewModel),
                    null,
                    0,
                    SuccessStoryCoroutine(viewModel, null),
                    3
                )
                Unit
            }
            9 -> {
                val state = target as ContentState
                state.onAction(ContentEvent)
                Unit
            }
            10 -> {
                val list = target as List<*>
                // Returns one more than the list size, so an empty list gives 1 and three items
                // give 4.
                list.size + 1
            }
            11 -> {
                // indices of the items that lie fully inside the visible area
                val selectionController = target as ListScrollState
                val context = selectionController.currentLayout()
                val rows = context.visibleItems
                if (rows.isEmpty()) {
                    emptyList<Int>()
                } else {
                    val mutableRows = rows.toMutableList()
                    val lastInRoute = mutableRows.last()
                    val viewportLength = context.viewportLength
                    val startOffset = context.startOffset
                    // Drops the last item if its end passes the viewport end; with startOffset 0
                    // and viewportLength 1000, an item at offset 950 of size 100 ends at 1050 and
                    // is removed.
                    if (lastInRoute.offset + lastInRoute.size > viewportLength + startOffset) {
                        mutableRows.removeLast()
                    }
                    // Checked after the tail trim, so a single row removed above leaves nothing
                    // here; at most one item is dropped at each end.
                    val firstInRoute = mutableRows.firstOrNull()
                    // An item that starts before startOffset, such as offset -20 with startOffset
                    // 0, is dropped.
                    if (firstInRoute != null && firstInRoute.offset < startOffset) {
                        mutableRows.removeFirst()
                    }
                    // The result is the index of each remaining item, in its original order.
                    mutableRows.map { it.index }
                }
            }
            12 -> {
                val viewModel = target as SpecialOfferViewModel
                // Retries until compareAndSet succeeds, reading the value afresh each time, so an
                // update made between the read and the write is not overwritten.
                do {
                    val uiState = viewModel.uiState
                    val value = uiState.value
                } while (!uiState.compareAndSet(value, SpecialOfferUiState.copyState(value, null, 11)))
                Unit
            }
            13 -> {
                val viewModel = target as ChangeLanguageViewModel
                do {
                    val uiState = viewModel.mutableUiState
                    val value = uiState.value
                } while (!uiState.compareAndSet(value, LanguageUiState.copyState(value, null, null, null, 6)))
                Unit
            }
            else -> {
                val viewModel = target as DareNewsletterViewModel
                // The fallback for every mode not matched above updates the newsletter state with
                // null and NewsletterStatus.
                viewModel.uiState.updateState(
                    null,
                    NewsletterStatus
                )
                Unit
            }
        }
    }
}
