package app.compose

import androidx.compose.runtime.Composer
import app.node.ComposeNodeSetter

/** The layout node's compositeKeyHash update under the decompiled code's invented name. */
object NodeHelpers {
    /** Remembers hash and hands keyHash to the node through setter (the caller has checked that it changed). */
    fun updateKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: ComposeNodeSetter) =
        N.F_2.s(hash, composer, keyHash, setter)
}
