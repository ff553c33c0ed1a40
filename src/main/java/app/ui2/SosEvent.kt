package app.ui2

/** The SOS hint that the messenger sends its collectors once, before its flag is stored. */
val SosEvent = Snackbar("SOS")
