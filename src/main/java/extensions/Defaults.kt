package extensions

/** A navigation argument's int, 0 when it is missing. */
fun Int?.orDefault(): Int = this ?: 0
