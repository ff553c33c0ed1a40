package app.ui.screens

/** A share sheet's events (EventActionLambda kinds 6 to 8): put off, or share; no screen of the tree draws that sheet. */
enum class ShareEvent { ON_DISMISS, SHARE }
