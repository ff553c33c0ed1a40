/*
 * Gathers Compose UI's layout-node factory and setters in one object under readable names, so
 * layout code can create a node and set its measure policy, composition locals, key hash and
 * modifier. The setters take Nothing as their node type, so Kotlin code can't call them with a
 * real node and can only pass them on as values.
 */
package app.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

// Invented names of the decompiled code for Compose UI's layout node (ComposeUiNode is internal to
// Kotlin callers: the factory and setters come from G0.i, typed over Nothing).

typealias ComposeNodeFactory = () -> Any?
typealias ComposeNodeSetter = Function2<Nothing, Int, Unit>

/** ComposeUiNode.Companion's node factory and setters under the decompiled code's invented names. */
object ComposeUiNode {
    // Each value is read once, when the object is first accessed, and the object keeps it from
    // then on.
    val nodeFactory: ComposeNodeFactory = G0.i.b
    val setMeasurePolicy: Function2<Nothing, MeasurePolicy, Unit> = G0.i.f
    val setLocalMap: Function2<Nothing, CompositionLocalMap, Unit> = G0.i.e
    val setCompositeKeyHash: ComposeNodeSetter = G0.i.i
    val setModifier: Function2<Nothing, Modifier, Unit> = G0.i.c
}

/** The scope of a drawWithContent block. */
typealias DrawWithContentScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
