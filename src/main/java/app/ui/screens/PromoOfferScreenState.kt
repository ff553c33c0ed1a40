package app.ui.screens

import app.subscription.PromoSubscriptionProductState
import com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferEvent

/** The promo offer screen: the plan once loaded, and where its events go. */
data class PromoOfferScreenState(
    val onScreenEvent: (PromoOfferEvent) -> Unit,
    val subscription: PromoSubscriptionProductState? = null,
)
