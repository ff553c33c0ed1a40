/*
 * Carries the platform_id and apple_id fields that every request class here inherits, with
 * defaults "1" and "", and gives the subclass serializers one shared routine for writing them.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
open class PlatformId(
    @SerialName("platform_id")
    val platformId: String = "1",
    @SerialName("apple_id")
    val appleId: String = ""
) {

    // Decoding constructor: a field whose bit is not set in [seen] keeps its default.
    constructor(seen: Int, platformId: String?, appleId: String?) : this(
        if ((seen and 1) == 0) "1" else platformId!!,
        if ((seen and 2) == 0) "" else appleId!!
    )

    companion object {
        // Writes elements 0 and 1 of whatever descriptor it is given, so any descriptor passed in
        // must list platform_id and apple_id first. A value equal to its default, such as
        // platformId "1", is skipped unless the encoder asks for defaults.
        fun writeSelf(self: PlatformId, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc,0) || self.platformId != "1") {
                output.encodeStringElement(serialDesc,0, self.platformId)
            }
            if (output.shouldEncodeElementDefault(serialDesc,1) || self.appleId != "") {
                output.encodeStringElement(serialDesc,1, self.appleId)
            }
        }
    }
}
