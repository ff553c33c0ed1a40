package app.util4

/** The number this text holds, or -1 when it holds none. */
fun String?.intOrMinusOne(): Int = this?.toIntOrNull() ?: -1
