package app.nav

/** Helpers the decompiled nav graph calls between its registrations. */
object ComposableFunctionsC {
    /** Marks a step of the graph's building; the graph's registrations need nothing of it. */
    fun markNavigation() {}
}
