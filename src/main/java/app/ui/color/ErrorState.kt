package app.ui.color

/** The callers' name for the error event: [ErrorDialog], shown as the screen's error dialog. */
typealias ErrorState = ErrorDialog
