package app.filter

/** A filter sheet's events (EventActionLambda kinds 9 to 11); no screen of the tree draws that sheet. */
enum class FilterEvent { CLACK, APPLY }
