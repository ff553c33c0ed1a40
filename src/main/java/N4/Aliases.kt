/*
 * Gives Coil's request sizes short names: a_2 is a side in pixels, b_2.a a side left undefined,
 * and f_2 either builds a Size from two sides or gives the original size.
 */
package N4

import coil.size.Dimension
import coil.size.Size

// Coil's image sizes under the decompiled code's invented names (mapped as V/Aliases.kt describes):
// a side of an image request in pixels, a side left undefined, and the request's size.
typealias a_2 = Dimension.Pixels

/** Dimension.Undefined */
object b_2 {
    @JvmField val a: Dimension = Dimension.Undefined
}

/** Size: made of its two sides; c is Size.ORIGINAL, the image's own size. */
object f_2 {
    operator fun invoke(width: Dimension, height: Dimension): Size = Size(width, height)

    @JvmField val c: Size = Size.ORIGINAL
}
