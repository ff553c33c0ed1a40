package app.ui.color

/** Asks Play for the in-app review (the screen's effect handler launches the review flow). */
data object RequestInAppReview : ConfigService()
