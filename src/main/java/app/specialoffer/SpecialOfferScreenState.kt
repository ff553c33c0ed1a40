package app.specialoffer

import app.subscription.SubscriptionProductState
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferEvent

/** The special offer screen: its language, the offer once loaded, and where its events go. */
data class SpecialOfferScreenState(
    val language: String,
    val onScreenEvent: (SpecialOfferEvent) -> Unit,
    val subscription: SubscriptionProductState? = null,
)
