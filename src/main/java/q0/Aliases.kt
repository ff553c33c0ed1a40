package q0

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Invented names of the decompiled code for Compose drawing (mapped as V/Aliases.kt describes); a file
// gets the members below with `import q0.*`.
typealias e_2 = DrawScope

/** The drawing area's size in its packed form, `drawScope.b()` */
fun DrawScope.b(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)

/** [dp] in pixels, `drawScope.B(dp)` */
fun DrawScope.B(dp: Float): Float = dp.dp.toPx()
