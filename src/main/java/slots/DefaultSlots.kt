/*
 * Holds a fixed mc.n_2 whose q composes the body it is given directly. p3 must be a
 * ComposableLambda and p4 a V.r_2, or the casts throw.
 */
package slots

import androidx.compose.runtime.internal.ComposableLambda

/** The slots a list item has when it is given none. */
object DefaultSlots {
    /** The body as it is, unwrapped: (scope, entry, body, composer, changed). */
    val wrapper = object : mc.n_2 {
        override fun q(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
            (p3 as ComposableLambda).invoke(p4 as V.r_2, 0)
    }
}
