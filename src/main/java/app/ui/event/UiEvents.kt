package app.ui.event

import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel

/** The special offer's one-time events, which its screen shows. */
fun uiEvents(viewModel: SpecialOfferViewModel) = viewModel.events
