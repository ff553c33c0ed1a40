package newsletter

/** The newsletter form's state (the address and how its sign-up went) under the form's name. */
typealias NewsletterUiState = SubscriptionState
