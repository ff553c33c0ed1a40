/*
 * Short names for Compose runtime types, plus a helper object whose methods forward to V.e_2's
 * statics. The end(isNode) extension closes either a node or a replaceable group, so callers must
 * pass the kind they opened.
 */
package V

// Invented names of the decompiled code for Compose runtime types. Kotlin code reaches the real types
// through these aliases and the shrunk members in ComposerMembers.kt beside them; javac sees no alias,
// so Java code names the real type, and the Java classes in these packages (V.e_2, S.N2_2...) serve
// both where a static call or an explicit Composer is needed, handing on to uishims/ where the real
// function's name is mangled by a value-class parameter. The other invented packages (h0, S, G, d0,
// o0, P0...) map their names the same way.
typealias r_2 = androidx.compose.runtime.Composer
/**
 * Star-projected, so an applier of any node type fits.
 */
typealias f_2 = androidx.compose.runtime.Applier<*>
/**
 * The value is typed Any?, so readers cast it back to the type they stored.
 */
typealias X_2 = androidx.compose.runtime.MutableState<Any?>
/**
 * Like X_2 the value is Any?, but read-only.
 */
typealias Q0_2 = androidx.compose.runtime.State<Any?>

/** The Composer (app.category.ScreenContentLambda's `V.Composer`). */
typealias Composer = androidx.compose.runtime.Composer

/** Compose runtime helpers under the decompiled code's invented name. */
object ComposeHelpers {
    /** updateChangedFlags */
    fun updateChangedFlags(flags: Int): Int = e_2.b0(flags)

    /** invalidApplier() */
    fun invalidApplier() = e_2.K()

    /** Updater.set(value, block) */
    fun <T, R> updateNode(composer: androidx.compose.runtime.Composer, value: R, block: Function2<T, R, Unit>) = e_2.X(composer, value, block)
}

/** The Applier (app.category.DareCardContent's `V.Applier`). */
typealias Applier<T> = androidx.compose.runtime.Applier<T>

/** endNode() for true, endReplaceGroup() for false (`composer.end(isNode)`) */
fun androidx.compose.runtime.Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
