package app.ui2

    /**
     * One-shot event carrying the text for a single Snackbar.
     */
    data class Snackbar(
        /**
         * [message] shown in the Snackbar
         */
        val message: String
    ) : MessengerEvent
