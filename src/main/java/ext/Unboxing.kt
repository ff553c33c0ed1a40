package ext

/** The argument's value, or 0 when it is missing. */
fun Int?.unboxOrDefault(): Int = this ?: 0
