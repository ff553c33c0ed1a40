package app.vallarel

/** EventDispatcher kind 7: load the daily inspirations again (the view model's [Refresh]). */
typealias VallaRelRefresh = Refresh

/** EventDispatcher kind 8; no screen of the tree opens anything from the daily inspirations, so that kind stays unjoined. */
object VallaRelOpen
