package medialibrary

/** The downloads list's state (its name and rows) under the name the merged restart lambdas give it. */
typealias LibraryState = app.history.HistoryState
