/*
 * Pairs horizontal and vertical integer codes with value equality and a matching hash. toString
 * renders the codes through horizontalName and verticalName. The constructor is internal, so other
 * modules only get the three presets, each using the same code on both axes.
 */
package ui.layout

public class Alignment internal constructor(val horizontal: Int, val vertical: Int) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as Alignment

    if (horizontal != other.horizontal) return false
    if (vertical != other.vertical) return false

    return true
  }

  override fun hashCode(): Int {
    var result = horizontal
    // For example, Center gives 31 * 1 + 1 = 32.
    result = 31 * result + vertical
    return result
  }

  override fun toString(): String {
    return "Alignment(horizontal=${horizontalName(horizontal)}, vertical=${verticalName(vertical)})"
  }

  companion object {
    val Start: Alignment = Alignment(0, 0)
    val Center: Alignment = Alignment(1, 1)
    val End: Alignment = Alignment(2, 2)
  }
}
