package app.util

/** The argument path of a file's route: "{dareFileId}/{productId}". */
fun Long.toRouteId(productId: Int): String = "$this/$productId"
