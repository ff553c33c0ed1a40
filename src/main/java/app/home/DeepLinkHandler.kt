/*
 * Turns a deep link URI opened on the home screen into actions on HomeViewModel. A link with no
 * path segments is matched to a DeepLink entry by its whole query string. That entry then either
 * emits a navigation object on what c0_2.k(viewModel) returns, sets a dialog flag in _uiState, or
 * launches a coroutine on c0_2.m(viewModel). A link with a path instead needs four query
 * parameters and launches a file fetch. Profile and history links need sign-in first; paywall and
 * promo links also need a known status with no active subscription.
 */
package app.home

import app.auth.isLoggedIn as isSignedIn

import android.net.Uri

import com.torvitor.android.ui.screen.home.HomeViewModel

import deeplink.DeepLink

import app.ui.color.Navigate
import app.ui.color.NavOptions as NavigateOptions
import app.ui.color.NavOptions as RouteOptions
import event.NavigateStack
import app.ui.color.NavigateWithArgument

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.main.MainRoute
import app.main.SideRoute

import purchase.fetchPurchaseStatus

import subscription.hasActiveSubscription

import w2.c0_2
import w2.m

/**
 * Handles a deep link opened on the home screen.
 */
internal class DeepLinkHandler(
    private val uri: Uri,
    private val viewModel: HomeViewModel,
) {

    /**
     * Suspends while emitting, and ends silently whenever a required query parameter is missing.
     */
    suspend fun run() {
        val viewModel = viewModel
        // Only the last path segment chooses the mode; it is null when the URI has no path
        // segments at all, e.g. a link carrying everything in its query.
        val lastSegment = uri.pathSegments.lastOrNull()

        if (lastSegment == null) {
            // The whole query must equal an entry's query exactly, so an extra or reordered
            // parameter matches no entry and falls into the null branch, which does nothing.
            val deepLink = DeepLink.values().firstOrNull { it.query == uri.query }
            when (deepLink) {
                null, DeepLink.HOME -> Unit
                DeepLink.SUBSCRIBE -> {
                    viewModel.run {
                        val subscribe = uri.getQueryParameter("subscribe")
                        val exclusive = uri.getQueryParameter("exclusive")
                        // This return leaves run() itself, not just the run block, so the lock
                        // check starts only if subscribe or exclusive is present; neither value is
                        // read.
                        if (subscribe == null && exclusive == null) return
                    }
                    // Launched, not awaited, so run() can finish before the lock check completes.
                    c0_2.m(viewModel).launch {
                        viewModel.checkExclusiveLockTask()
                    }
                }
                DeepLink.LIBRARY -> {
                    // The options number is 0 for plain navigations and 1 for the offer screens,
                    // and each stacked route gets its own value from 2 to 5.
                    c0_2.k(viewModel).emit(Navigate(MainRoute.CHALLENGES, NavigateOptions(0)))
                }
                DeepLink.SEARCH -> {
                    c0_2.k(viewModel).emit(Navigate(SideRoute.SEARCH, NavigateOptions(0)))
                }
                DeepLink.RATING -> {
                    // Only the UI state copy changes here; no navigation object is emitted.
                    viewModel._uiState.update { it.copy(isRatingDialogVisible = true) }
                }
                DeepLink.SHARE -> {
                    viewModel._uiState.update { it.copy(isShareDialogVisible = true) }
                }
                DeepLink.PAYWALL -> {
                    // Signed-out users get nothing, and so does a signed-in user whose fetched
                    // status is null or shows an active subscription.
                    if (isSignedIn(viewModel.tokensHolder)) {
                        val status = fetchPurchaseStatus(viewModel.userCacheController)
                        if (status != null && !hasActiveSubscription(status)) {
                            c0_2.k(viewModel).emit(
                                NavigateWithArgument(SideRoute.SUBSCRIPTION, "false", NavigateOptions(1))
                            )
                        }
                    }
                }
                DeepLink.PROFILE -> {
                    if (isSignedIn(viewModel.tokensHolder)) {
                        // One object carries both routes, home first and profile second.
                        c0_2.k(viewModel).emit(
                            NavigateStack(
                                listOf(
                                    Pair(MainRoute.HOME, RouteOptions(2)),
                                    Pair(SideRoute.PROFILE, RouteOptions(3)),
                                )
                            )
                        )
                    }
                }
                DeepLink.HISTORY -> {
                    if (isSignedIn(viewModel.tokensHolder)) {
                        c0_2.k(viewModel).emit(
                            NavigateStack(
                                listOf(
                                    Pair(MainRoute.HOME, RouteOptions(4)),
                                    Pair(SideRoute.RECENT, RouteOptions(5)),
                                )
                            )
                        )
                    }
                }
                DeepLink.SETTINGS -> {
                    c0_2.k(viewModel).emit(Navigate(SideRoute.SETTINGS, NavigateOptions(0)))
                }
                DeepLink.PROMO_MONTHLY -> {
                    // Same gate as the paywall branch; the monthly and annual links differ only in
                    // the argument given to the promo offer route.
                    if (isSignedIn(viewModel.tokensHolder)) {
                        val status = fetchPurchaseStatus(viewModel.userCacheController)
                        if (status != null && !hasActiveSubscription(status)) {
                            c0_2.k(viewModel).emit(
                                NavigateWithArgument(SideRoute.PROMO_OFFER, "promo_monthly", NavigateOptions(1))
                            )
                        }
                    }
                }
                DeepLink.PROMO_ANNUAL -> {
                    if (isSignedIn(viewModel.tokensHolder)) {
                        val status = fetchPurchaseStatus(viewModel.userCacheController)
                        if (status != null && !hasActiveSubscription(status)) {
                            c0_2.k(viewModel).emit(
                                NavigateWithArgument(SideRoute.PROMO_OFFER, "promo_annual", NavigateOptions(1))
                            )
                        }
                    }
                }
            }
            // Query-only links stop here and never reach the file-fetch path below.
            return
        }

        // Each ?: return leaves run() entirely, so all four parameters are needed; e.g. fileId,
        // productId and categoryId without type does nothing.
        val fileId = viewModel.run {
            uri.getQueryParameter("fileId") ?: return
        }
        val productId = viewModel.run {
            uri.getQueryParameter("productId") ?: return
        }
        val categoryId = viewModel.run {
            uri.getQueryParameter("categoryId") ?: return
        }
        val type = viewModel.run {
            uri.getQueryParameter("type") ?: return
        }
        // Launched, not awaited, with the four strings exactly as read from the query.
        c0_2.m(viewModel).launch {
            viewModel.fetchFileTask(fileId, productId, categoryId, type)
        }
    }
}
