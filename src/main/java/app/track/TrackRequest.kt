package app.track

/**
 * The request that app.collect.CollectFlowAction turns into a track action. Declared nowhere in
 * the first commit, and its one caller reads nothing of it: a guess, a named request.
 */
class TrackRequest(val name: String)
