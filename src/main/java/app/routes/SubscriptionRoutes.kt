/*
 * Draws the paywall and three offer screens in Compose from their view models' state flows. Each
 * screen collects its state and status, finds the hosting activity and builds a buy action from
 * ActivityEventAction with a kind constant, so the shared handler knows which screen's purchase it
 * is. The three offer screens share OfferScreen, which owns the banner, close button, progress bar
 * and buy button, and closes itself on the tertiary status. The offer screens differ only in the
 * card and retry button they pass in. PaywallEvents collects one-off events for the paywall and
 * the special offer, closing the screen, showing a message dialog or raising the offline notice.
 */
package app.routes

import dialogs.DialogComposables
import androidx.compose.runtime.currentComposer
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.compose.BadgeHolder
import app.compose.BannerHolder
import app.compose.CloseButtonHolder
import app.compose.DialogLambdas
import app.compose.FooterHolder
import app.compose.HighlightHolder
import app.compose.ListLambdas
import app.compose.NavLambdas
import app.compose.PrimaryActionHolder
import app.compose.ProgressBarHolder
import app.compose.ThemeLambdas
import app.navigation.NoInternetScreen
import app.subscription.ActivityEventAction
import app.subscription.PromoSubscriptionProductState
import app.subscription.SubscriptionButtonContent
import app.subscription.SubscriptionComposables
import app.subscription.SubscriptionProductState
import app.ui.BillingEvent
import app.ui.NavigationEvent
import app.ui.SignalEvent
import app.ui.color.ColorStateVariant
import app.ui.color.ConfigService
import app.ui.color.IndexedColorState
import app.ui.color.ScreenState
import app.ui.event.uiEvents
import com.android.billingclient.api.BillingClient
import com.torvitor.android.R
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel
import com.torvitor.android.ui.screen.subscription.exclusive.ExclusiveViewModel
import com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel
import kotlinx.coroutines.flow.Flow

// The kinds of ActivityEventAction, by the screen whose buy event each sends.
private const val BUY_PLAN = 0
private const val BUY_EXCLUSIVE = 2
private const val BUY_PROMO = 3
private const val BUY_SPECIAL_OFFER = 4

/**
 * subscription/{isModal}: the paywall. The promo banner, the reviews when Remote Config picks the
 * testimonials variant, what a subscription gives, the plans (the backend's products with the
 * store's prices; tap one to select it) and the button that buys the selected plan. A modal
 * paywall has a close button; the paywall closes itself once the user is paid.
 */
@Composable
fun SubscriptionScreen(navController: NavHostController, viewModel: SubscriptionViewModel) {
    val state by viewModel.uiState.collectAsState()
    // Only the secondary value is checked here, and it shows the progress bar under the plans.
    val loading by viewModel.exclusiveText1Holder.collectAsState()
    // The activity goes into ActivityEventAction, so the buy button can start the purchase from
    // it.
    val activity = LocalContext.current.findActivity()
    // Only PaywallEvents sets this, when a navigation to NoInternetScreen arrives. No code here
    // resets it, so the notice stays while the screen remains in composition.
    var offline by remember { mutableStateOf(false) }
    // The events are collected in a LaunchedEffect keyed on the flow, so collection starts once
    // and ends when the screen leaves composition.
    PaywallEvents(viewModel.events, navController) { offline = true }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Box stacks its later children over earlier ones, so the close or dismiss piece is drawn
        // on top of the banner.
        Box(Modifier.fillMaxWidth().height(260.dp)) {
            Piece(BannerHolder.lambda)
            // Comparing with true sends both null and false to the else branch, which has no close
            // button.
            if (viewModel.isModal == true) {
                IconButton(onClick = { navController.popBackStack() }) { Piece(CloseButtonHolder.lambda) }
            } else {
                Piece(ThemeLambdas.dismissActionContent)
            }
        }
        // The reviews row is five copies of the same badge piece.
        if (state.showReviews) {
            Row(Modifier.padding(horizontal = 16.dp)) { repeat(5) { Piece(BadgeHolder.lambda) } }
        }
        Piece(DialogLambdas.dividerContent)
        Piece(HighlightHolder.lambda)
        // The composer and both flag arguments are passed by hand, with zero for both flags, so
        // the call draws at this point in the column with every argument given.
        DialogComposables.StudentsSubscriptionDialog(state, Modifier, currentComposer, 0, 0)
        // The progress bar appears only while the holder is secondary. Any other value hides it.
        if (loading == ColorStateVariant.secondary) {
            Box(Modifier.align(Alignment.CenterHorizontally)) { Piece(ProgressBarHolder.lambda) }
        }
        if (offline) {
            Text(stringResource(R.string.you_are_offline_message), Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colors.error)
        }
        // ActivityEventAction serves as the click lambda. The button stays disabled until a plan
        // is selected, so a buy never goes out without a product.
        Button(
            onClick = ActivityEventAction(activity, state.eventHandler, BUY_PLAN),
            enabled = state.selectedProduct != null,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) { Piece(PrimaryActionHolder.lambda) }
        // The bottom padding keeps the footer clear of the scroll's end.
        Box(Modifier.align(Alignment.CenterHorizontally).padding(bottom = 16.dp)) { Piece(FooterHolder.lambda) }
    }
}

/** special_offer: the backend's promo product with the store's price, and its buy button. */
@Composable
fun SpecialOfferScreen(navController: NavHostController, viewModel: SpecialOfferViewModel) {
    val state by viewModel.screenState.collectAsState()
    val status by viewModel.status.collectAsState()
    val activity = LocalContext.current.findActivity()
    // The offline callback does nothing here, so the NoInternetScreen event is ignored on this
    // screen.
    PaywallEvents(uiEvents(viewModel), navController) {}
    val offer = state.subscription
    // onBuy stays null until the subscription is loaded, and OfferScreen disables the button while
    // it is null. Passing true draws the card with the primary border and the selection piece.
    OfferScreen(navController, status, offer?.let { ActivityEventAction(activity, state.onScreenEvent, BUY_SPECIAL_OFFER) }) {
        if (offer != null) PlanCard(offer, true, Modifier.fillMaxWidth().padding(horizontal = 16.dp))
    }
}

/** promo_offer/{subscription_type}: the annual plan for promo_annual, else the monthly one, at its promo price. */
@Composable
fun PromoOfferScreen(navController: NavHostController, viewModel: PromoOfferViewModel) {
    val state by viewModel.screenState.collectAsState()
    val status by viewModel.status.collectAsState()
    val activity = LocalContext.current.findActivity()
    // Keyed on the view model, so loadOffer runs once when the screen enters composition and again
    // only if a different view model instance is passed.
    LaunchedEffect(viewModel) { viewModel.loadOffer() }
    val offer = state.subscription
    // The promo purchase goes out with the BUY_PROMO kind. Only the PromoCard layout is drawn for
    // it, with no selection.
    OfferScreen(navController, status, offer?.let { ActivityEventAction(activity, state.onScreenEvent, BUY_PROMO) }) {
        if (offer != null) PromoCard(offer)
    }
}

/** exclusive: the backend's exclusive product with the store's price, and its buy button; try again when none loaded. */
@Composable
fun ExclusiveScreen(navController: NavHostController, viewModel: ExclusiveViewModel) {
    val state by viewModel.eventState.collectAsState()
    val status by viewModel.state.collectAsState()
    val activity = LocalContext.current.findActivity()
    val offer = state.subscription
    // The exclusive purchase uses state.onEvent as its handler and BUY_EXCLUSIVE as its kind.
    OfferScreen(navController, status, offer?.let { ActivityEventAction(activity, state.onEvent, BUY_EXCLUSIVE) }) {
        if (offer != null) {
            PlanCard(offer, true, Modifier.fillMaxWidth().padding(horizontal = 16.dp))
        } else if (status == ColorStateVariant.primary) {
            PlainButtonPiece(stringResource(R.string.paywall_retry), { viewModel.refreshData() }, Modifier.align(Alignment.CenterHorizontally))
        }
    }
}

/**
 * An offer screen: the promo banner with its close button, the offer, the offer button (disabled
 * until the offer is loaded, and while a purchase is under way). Done (tertiary) closes it.
 */
@Composable
private fun OfferScreen(
    navController: NavHostController,
    status: ScreenState,
    onBuy: (() -> Unit)?,
    offer: @Composable ColumnScope.() -> Unit,
) {
    // The effect restarts on every status change and closes the screen each time the status
    // becomes tertiary.
    LaunchedEffect(status) { if (status == ColorStateVariant.tertiary) navController.popBackStack() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Box(Modifier.fillMaxWidth().height(260.dp)) {
            Piece(BannerHolder.lambda)
            IconButton(onClick = { navController.popBackStack() }) {
                @Suppress("UNCHECKED_CAST")
                (SubscriptionComposables.iconContent as @Composable () -> Unit)()
            }
        }
        // The offer runs in this column's scope, so its content can use align just as
        // ExclusiveScreen does for the retry button.
        offer()
        // The secondary status shows the progress bar and, through the enabled check below,
        // disables the buy button.
        if (status == ColorStateVariant.secondary) {
            Box(Modifier.align(Alignment.CenterHorizontally)) { Piece(ProgressBarHolder.lambda) }
        }
        // onClick cannot be null, so a no-op stands in when there is no offer. The enabled flag
        // keeps that no-op from being reachable, and it also blocks a second buy while the status
        // is secondary.
        Button(
            onClick = onBuy ?: {},
            enabled = onBuy != null && status != ColorStateVariant.secondary,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            // The Button's RowScope is handed to the text content so it can lay itself out in the
            // button's row.
            SubscriptionButtonContent.TEXT_CONTENT(this)
            SubscriptionButtonContent.ICON_CONTENT("")
        }
        Box(Modifier.align(Alignment.CenterHorizontally).padding(bottom = 16.dp)) { Piece(FooterHolder.lambda) }
    }
}

/** A plan: its name, the price it bills, that price a month and its free days; a tap selects it. */
@Composable
internal fun PlanCard(plan: SubscriptionProductState, selected: Boolean, modifier: Modifier) {
    val context = LocalContext.current
    // A selected card gets the primary color as its border. Any other card gets onSurface at 20%
    // alpha, which keeps the outline faint.
    val border = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.2f)
    // A tap hands the context to plan.onClick, which does the selecting. The card itself holds no
    // selection state.
    Surface(modifier.clickable { plan.onClick(context) }, RoundedCornerShape(12.dp), border = BorderStroke(2.dp, border)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The selection piece sits before the name only on the selected card.
                if (selected) Piece(ListLambdas.subtitleContent)
                Text(plan.productName, style = MaterialTheme.typography.subtitle1)
            }
            // The billed price is shown large, and the monthly equivalent is formatted into
            // paywall_per_month under it.
            Text(plan.annualPrice, style = MaterialTheme.typography.h6)
            Text(stringResource(R.string.paywall_per_month, plan.monthlyPrice), style = MaterialTheme.typography.caption)
            // The free-days line shows only for a positive count, so 0 days shows no line.
            if (plan.daysForFree > 0) Text(stringResource(R.string.paywall_days_free, plan.daysForFree))
        }
    }
}

/** The promo plan: its promo price over its regular price. */
@Composable
private fun PromoCard(plan: PromoSubscriptionProductState) {
    Surface(Modifier.fillMaxWidth().padding(horizontal = 16.dp), RoundedCornerShape(12.dp), border = BorderStroke(2.dp, MaterialTheme.colors.primary)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Piece(NavLambdas.textContent)
                // Weight 1 makes the name fill the space between the two pieces, which pushes the
                // icon button piece to the row's end.
                Text(plan.productName, style = MaterialTheme.typography.subtitle1, modifier = Modifier.weight(1f))
                Piece(ThemeLambdas.iconButtonContent)
            }
            Text(plan.promoPrice, style = MaterialTheme.typography.h6)
            // The regular price is struck through so it reads as the price the promo replaces.
            Text(plan.price, style = MaterialTheme.typography.body2.copy(textDecoration = TextDecoration.LineThrough))
            if (plan.daysForFree > 0) Text(stringResource(R.string.paywall_days_free, plan.daysForFree))
        }
    }
}

/**
 * Carries out the paywall's one-off events: done closes it; a message or a billing flow that
 * failed (not one the user cancelled) is shown until dismissed; the offline notice is passed on.
 */
@Composable
private fun PaywallEvents(events: Flow<ConfigService>, navController: NavHostController, onOffline: () -> Unit) {
    // Holds a string resource id for the dialog. Null means no dialog, and a newer event replaces
    // an earlier message.
    var message by remember { mutableStateOf<Int?>(null) }
    // A new flow cancels the old collection and starts collecting the new one.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                // SignalEvent is matched by equality, so it must be the single object that the
                // view model emits.
                SignalEvent -> navController.popBackStack()
                is IndexedColorState -> message = event.index
                is BillingEvent -> {
                    // For example, USER_CANCELED leaves message unchanged, so closing the store
                    // sheet shows nothing. ERROR or any other code that is not OK shows
                    // purchase_failed.
                    val code = event.result.responseCode
                    if (code != BillingClient.BillingResponseCode.OK && code != BillingClient.BillingResponseCode.USER_CANCELED) {
                        message = R.string.purchase_failed
                    }
                }
                is NavigationEvent -> if (event.destination is NoInternetScreen) onOffline()
            }
        }
    }
    // Dismissing the dialog sets message to null, which removes the dialog on the next
    // composition.
    message?.let { shown ->
        ErrorDialogPiece(stringResource(shown)) { message = null }
    }
}

