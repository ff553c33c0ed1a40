package app.ui.color

/** Shows [error] to the user. */
data class ErrorState(val error: Throwable) : ColorState()
