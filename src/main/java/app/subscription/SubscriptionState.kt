package app.subscription

import app.data.SubscriptionProduct

/**
 * selectedProduct is null until a product is chosen; eventHandler receives every MoveAction raised
 * by the screen.
 */
data class SubscriptionState(
	val languageTag: String,
	val showReviews: Boolean,
	val selectedProduct: SubscriptionProduct?,
	val productStatesHorizontal: List<SubscriptionProductState>,
	val productStatesVertical: List<SubscriptionProductState>,
	val isTrialExperimentAvailable: Boolean,
	val eventHandler: (MoveAction) -> Unit,
) {
	/** The state before anything is loaded: no reviews, no plans, nothing selected. */
	constructor(languageTag: String, eventHandler: (MoveAction) -> Unit) :
		this(languageTag, false, null, emptyList(), emptyList(), false, eventHandler)
}
