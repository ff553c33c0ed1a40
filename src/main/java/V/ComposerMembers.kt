@file:OptIn(InternalComposeApi::class)

package V

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

// The decompiled Kotlin calls Composer members by their shrunk names (composer.G(), composer.O...).
// Each one here hands on to the Composer member it stands for; a file gets them with `import V.*`.

/** getSkipping */
fun Composer.G(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.V() = skipToGroupEnd()

/** getInserting */
val Composer.O: Boolean get() = inserting

/** rememberedValue */
fun Composer.Q(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.m0(value: Any?) = updateRememberedValue(value)

/** getCompoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** getCurrentCompositionLocalMap */
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

/** getApplier */
val Composer.a: Applier<*> get() = applier

/** startReusableNode */
fun Composer.g0() = startReusableNode()

/** createNode */
fun <T> Composer.m(factory: () -> T) = createNode(factory)

/** useNode */
fun Composer.p0() = useNode()

/** end(isNode): endNode for a node, endReplaceGroup for a group */
fun Composer.s(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** startReplaceGroup */
fun Composer.c0(key: Int) = startReplaceGroup(key)

/** startReplaceableGroup */
fun Composer.d0(key: Int) = startReplaceableGroup(key)

/** startRestartGroup */
fun Composer.e0(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup */
fun Composer.w(): ScopeUpdateScope? = endRestartGroup()

/** consume */
fun <T> Composer.l(key: CompositionLocal<T>): T = consume(key)

/** changed */
fun Composer.g(value: Any?): Boolean = changed(value)

/** changedInstance */
fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** changed(Boolean) */
fun Composer.h(value: Boolean): Boolean = changed(value)

/** changed(Float) */
fun Composer.d(value: Float): Boolean = changed(value)

/** changed(Long) */
fun Composer.f(value: Long): Boolean = changed(value)

/** startDefaults */
fun Composer.X() = startDefaults()

/** getDefaultsInvalid */
fun Composer.E(): Boolean = defaultsInvalid

/** endDefaults */
fun Composer.t() = endDefaults()

/**
 * The restart scope's block, `scope.d = lambda`: updateScope(lambda) (it is only ever set). Typed
 * Any, as the decompiled restart lambdas are kotlin.jvm.functions.Function2 to Kotlin's eye.
 */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Any
    get() = throw UnsupportedOperationException("the restart block is only set")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** changed(Int) */
fun Composer.e(value: Int): Boolean = changed(value)
