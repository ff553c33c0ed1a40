/*
 * Gives Compose runtime types and a few Composer and MutableState members other names, as
 * typealiases and extension functions, so code can call them by those names. ComposerSlots does
 * the same for Composer.Empty, and ComposeHelpers routes three more calls through V.e_2.
 */
package app.runtime

import androidx.compose.runtime.MutableState

// Invented names of the decompiled code for Compose runtime types and members; a file gets the
// members below with `import app.runtime.*`.

typealias Composer = androidx.compose.runtime.Composer
/**
 * The star projection lets any applier, whatever its node type, fit this alias.
 */
typealias Applier = androidx.compose.runtime.Applier<*>
/**
 * Any? as the type argument makes one alias cover locals of every value type, at the cost of
 * casting when read.
 */
typealias CompositionLocal = androidx.compose.runtime.CompositionLocal<Any?>
typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap
/** A state holder of any value (a Boolean, mostly), as the decompiled lambdas capture it. */
typealias MutableFloatHolder = MutableState<Any?>
typealias ComposeStateHolder = MutableState<Any?>

/** getSkipping */
fun Composer.canSkip(): Boolean = skipping

/** getCurrentCompositionLocalMap */
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** end(isNode): endNode for a node, endReplaceableGroup for a group */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** the state's value, `state.getValue()` */
fun MutableState<Any?>.getValue(): Any? = value

/** sets the state's value, `state.setValue(v)` */
fun MutableState<Any?>.setValue(newValue: Any?) {
    // Writing value notifies Compose's snapshot system, so readers of this state recompose.
    value = newValue
}

/** Composer.Empty under the decompiled code's invented name. */
object ComposerSlots {
    /**
     * Composer.Empty is what rememberedValue returns when the slot holds nothing yet, and callers
     * compare against it before storing a first value.
     */
    val empty: Any? = Composer.Empty
}

/** Compose runtime statics under the decompiled code's invented name. */
object ComposeHelpers {
    /** updateChangedFlags */
    fun updateChangedFlags(flags: Int): Int = V.e_2.b0(flags)

    /** invalidApplier: throws, the composer's applier is not the one a layout node needs */
    fun invalidApplier() = V.e_2.K()

    /** Updater.set: stores value in the node through setter when inserting or when it changed. */
    fun <R> applyNodeProperty(composer: Composer, value: R, setter: Function2<Nothing, R, Unit>) =
        V.e_2.X(composer, value, setter)
}
