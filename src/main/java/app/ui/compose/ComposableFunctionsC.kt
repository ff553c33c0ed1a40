package app.ui.compose

/** The decompiled code's holder of the download list's route arguments. */
object ComposableFunctionsC {
    /** The arguments of file_details for a file opened from a list. */
    fun buildFileRoute(categoryName: String, fileId: Long, isSubscriptionAvailable: Boolean, productId: Int): String =
        routes.ComposableFunctionsC.buildFileRoute(categoryName, fileId, isSubscriptionAvailable, productId)
}
