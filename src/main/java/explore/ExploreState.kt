package explore

import app.files.SearchEvent
import app.files.SearchState

/** The search screen's state with the handler of its events, as the merged lambdas of addtoplaylist.state take them. */
class ExploreState(val state: SearchState, val onEvent: (SearchEvent) -> Unit)

/** The search's query changed (the search screen's Query event). */
typealias ExploreQueryChanged = app.files.Query
