package app.data

import Rd.h_2

/**
 * Decoded instances go through the seen-mask constructor. Direct construction needs both fields.
 */
@h_2
data class Response(
    val status: Boolean,
    val message: String,
) {
    // The seen-field check runs first, so a missing field fails before the values are unwrapped.
    constructor(message: String?, status: Boolean, seen: Int) : this(
        status.also { if (3 != (seen and 3)) Vd.Z_2.i(seen, 3, ResponseSerializer.descriptor) },
        message!!
    )
}
