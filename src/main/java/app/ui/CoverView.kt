package app.ui

/** The view that shows a cover. */
typealias CoverView = android.view.View
