package analytics

// The names ui2.ComposableLambdaWrapper takes from this invented package.

/** The drag state of a reordered list (DraggableItem's, as UiHelpers.draggableItem takes it). */
typealias EventLogState = app.effects.DragDropState

/**
 * What ui2.EventScreen shows; declared nowhere in the first commit, and its callers call none of
 * its members: a guess, a screen's title.
 */
class EventLog(val title: String)
