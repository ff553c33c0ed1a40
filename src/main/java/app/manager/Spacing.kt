package app.manager

/** A space the screen's frame takes at an edge (the bottom bar's height), in dp. */
data class Spacing(val extent: Float)
