package app.route

/** The arguments of the routes that open one file: "{dareFileId}/{productId}". */
fun auid(fileId: Long, productId: Int): String = "$fileId/$productId"
