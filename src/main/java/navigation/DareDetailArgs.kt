package navigation

/** The arguments of dare_detail/{dareFileId}/{productId}. */
fun dareDetailArgs(dareFileId: Long, productId: Int): String = "$dareFileId/$productId"
