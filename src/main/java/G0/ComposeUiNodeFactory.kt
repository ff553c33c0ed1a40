/*
 * Re-types the node constructor and four setters from G0.i as functions over Any, so Kotlin code
 * can create and configure layout nodes without naming ComposeUiNode.
 */
package G0

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/**
 * ComposeUiNode's constructor and setters (see G0.i) under the invented name of
 * app.category.DareCardContent, typed by the node's public supertype (Kotlin hides ComposeUiNode).
 */
@Suppress("UNCHECKED_CAST")
object ComposeUiNodeFactory {
    /**
     * These are unchecked casts, so passing a setter anything but a node made by nodeFactory fails
     * at run time with ClassCastException.
     */
    val nodeFactory: () -> Any = i.b as () -> Any
    val setMeasurePolicy: (Any, MeasurePolicy) -> Unit = i.f as (Any, MeasurePolicy) -> Unit
    val setCompositionLocalMap: (Any, CompositionLocalMap) -> Unit = i.e as (Any, CompositionLocalMap) -> Unit
    val setCompositeKeyHash: (Any, Int) -> Unit = i.i as (Any, Int) -> Unit
    val setModifier: (Any, Modifier) -> Unit = i.c as (Any, Modifier) -> Unit
}
