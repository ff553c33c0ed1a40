/*
 * Wraps a font weight number checked to lie in 1..1000, and orders, compares and hashes instances
 * by that number alone. The companion supplies shared instances for common weights, and Normal,
 * Medium and SemiBold are the same objects as Weight400, Weight500 and Weight600.
 */
package app.core

class FontWeight(
    val weight: Int
) : Comparable<FontWeight> {
    init {
        // Both bounds are inclusive: 1 and 1000 pass, while 0 or 1001 throws
        // IllegalArgumentException before the instance exists.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    override fun compareTo(other: FontWeight):
            Int = compareValues(weight, other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FontWeight) return false

        if (weight != other.weight) return false

        return true
    }

    override fun hashCode() = weight.hashCode()

    override fun toString() = "FontWeight(weight=$weight)"

    companion object {
        val Weight400 = FontWeight(400)
        val Weight500 = FontWeight(500)
        val Weight600 = FontWeight(600)
        val Light = FontWeight(300)
        val Normal = Weight400
        val Medium = Weight500
        val SemiBold = Weight600
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)

        init {
            // the list of all weights is built but not kept
            listOf(
                FontWeight(100),
                FontWeight(200),
                Light,
                Normal,
                Medium,
                SemiBold,
                Bold,
                ExtraBold,
                FontWeight(900)
            )
        }
    }
}
