package app.review

/** A review prompt's state as its link button reads it: the store page to open, if one is known. */
data class ReviewViewState(val reviewLink: String? = null)
