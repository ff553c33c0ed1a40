/*
 * Aliases for Compose runtime types, plus objects that hold Composer.Empty or forward composer
 * helpers to V.e_2. ComposerEmptySlot and ComposeRuntime carry the same three forwards under two
 * names, and SlotValues and ComposerCompanion the same empty marker.
 */
package runtime

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer

// Invented names of the decompiled code for Compose runtime types and statics.
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerHandle = androidx.compose.runtime.Composer
/**
 * Keeps Applier's node type parameter, whereas the Applier alias below is star-projected.
 */
typealias NodeApplier<N> = Applier<N>

/** Composer.Empty, the value rememberedValue() gives for an empty slot (`SlotValues.empty`). */
object SlotValues {
    // rememberedValue() is compared with this by identity to tell an unwritten slot from a stored
    // value.
    @JvmField val empty: Any = Composer.Empty
}

/** The composer statics that the decompiled node emitters call (V.e_2 under other names). */
object ComposerEmptySlot {
    fun updateChangedFlags(flags: Int): Int = V.e_2.b0(flags)

    fun invalidApplier() = V.e_2.K()

    fun <T, R> setNodeValue(composer: Composer, value: R, block: (T, R) -> Unit) = V.e_2.X(composer, value, block)
}

/** The state that StateResetAction sets (a Boolean, a registration event or null). */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

// Invented names of app/ui/CategoryComposables.kt and its restart lambdas.
typealias Applier = androidx.compose.runtime.Applier<*>

object ComposeRuntime {
    fun updateChangedFlags(flags: Int): Int = V.e_2.b0(flags)

    fun invalidApplier() = V.e_2.K()

    /** Updater.set: [block] runs on the node when [value] is new or differs. */
    fun <T, R> updateNode(composer: Composer, value: R, block: (T, R) -> Unit) = V.e_2.X(composer, value, block)
}

object ComposerCompanion {
    @JvmField val empty: Any = Composer.Empty
}
