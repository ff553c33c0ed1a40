package ui.focus

import androidx.compose.runtime.collection.MutableVector
import java.util.Comparator

/**
 * Compares two focus target nodes by their position in the node hierarchy.
 * Focus targets sort before nodes that are not focus targets.
 */
internal object FocusTargetComparator : Comparator<FocusTargetNode?> {
  override fun compare(a: FocusTargetNode?, b: FocusTargetNode?): Int {
    // A null argument makes requireNotNull throw IllegalArgumentException, so sorting a list that
    // holds null fails.
    val nodeA = require(a)
    val nodeB = require(b)

    if (isFocusTarget(nodeA) && isFocusTarget(nodeB)) {
      val focusModifierA = focusModifierOf(nodeA)
      val focusModifierB = focusModifierOf(nodeB)
      // Two nodes sharing one focus modifier skip this block and compare as 0.
      if (focusModifierA != focusModifierB) {
        // Paths from the root down to each node, root first.
        val ancestorsA = MutableVector<FocusModifier>(16)
        var currentA: FocusModifier? = focusModifierA
        while (currentA != null) {
          // Inserting at index 0 while walking up puts the root at index 0 and this node last.
          ancestorsA.add(0, currentA)
          currentA = currentA.parent
        }

        val ancestorsB = MutableVector<FocusModifier>(16)
        var currentB: FocusModifier? = focusModifierB
        while (currentB != null) {
          ancestorsB.add(0, currentB)
          currentB = currentB.parent
        }

        // Only depths present in both paths are checked. The first entry that differs decides the
        // order by placeOrder.
        for (depth in 0..minOf(ancestorsA.size - 1, ancestorsB.size - 1)) {
          val curA = ancestorsA[depth]
          val curB = ancestorsB[depth]

          if (curA != curB) return curA.placeOrder.compareTo(curB.placeOrder)
        }

        // Reached when every shared depth matches, meaning one path is a prefix of the other.
        error("Could not find a common ancestor between the two FocusModifiers.")
      }
    } else if (isFocusTarget(nodeA)) return -1 else if (isFocusTarget(nodeB)) return 1
    return 0
  }

  private fun require(a: FocusTargetNode?): FocusTargetNode {
    requireNotNull(a) { "compare requires non-null focus targets" }
    return a
  }
}
