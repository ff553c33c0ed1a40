package app.history

/**
 * Screen state: a name plus the ordered item list.
 */
data class HistoryState(
    val name: String,
    val itemStates: List<HistoryItemState>
)
