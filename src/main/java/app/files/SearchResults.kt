/*
 * Declares what the search screen can show and the events it can send, each as a sealed interface.
 * A `when` over either one can therefore be exhaustive. SearchAction names the back-click event.
 */
package app.files

/** What the search shows under its field: nothing yet, no match, or the matches ([Data]). */
sealed interface ResultState

/** No search has run for the query yet. */
data object InitialResult : ResultState

/** The search found nothing, or failed. */
data object NoResults : ResultState

/** The search screen's events: back, a changed query ([Query]), an opened file ([FileClick]). */
sealed interface SearchEvent

/**
 * DragCancelAction is only another name for SearchEvent, so any SearchEvent fits where it is
 * expected.
 */
typealias DragCancelAction = SearchEvent

/** Leave the search screen. */
data object DefaultColorState : SearchEvent

/** The search screen's back (EventActionLambda kind 0): its top bar's back button sends it. */
typealias SearchAction = com.torvitor.android.ui.screen.search.SearchAction.OnBackClick
