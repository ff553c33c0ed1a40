package app.data

import Rd.h_2

/**
 * Decoding goes through the seen-mask constructor, which checks all three elements before imageUrl
 * and link are unwrapped.
 */
@h_2
data class DareAcademy(
    val id: Int,
    val imageUrl: String,
    val link: String
) {
    // The seen-field check runs first, so a missing field fails before the values are unwrapped.
    constructor(seen: Int, id: Int, imageUrl: String?, link: String?) : this(
        id.also { if (7 != (seen and 7)) Vd.Z_2.i(seen, 7, DareAcademySerializer.descriptor) },
        imageUrl!!,
        link!!
    )
}
