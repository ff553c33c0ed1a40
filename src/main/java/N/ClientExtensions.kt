package N

import androidx.compose.runtime.Composer

/** Composer steps under the invented name of app.category.DareCardContent. */
object ClientExtensions {
    /** Writes the composite key hash through block (N.F_2.s) */
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, block: Function2<T, Int, Unit>) = F_2.s(hash, composer, keyHash, block)

    /** Ends groups in order: a node for true, a replace group for false */
    fun endGroups(composer: Composer, vararg nodes: Boolean) = nodes.forEach { if (it) composer.endNode() else composer.endReplaceGroup() }
}
