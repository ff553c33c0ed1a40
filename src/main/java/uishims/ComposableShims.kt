@file:JvmName("ComposableShims")

package uishims

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] with an explicit [composer], as a decompiled composable lambda is run: a
 * composable lambda is, once compiled, a function of the composer and its changed flags.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** The theme colours as the decompiled Java code reads them, packed. */
fun surfaceColor(colors: Colors): Long = packedOf(colors.surface)

fun primaryColor(colors: Colors): Long = packedOf(colors.primary)

fun errorColor(colors: Colors): Long = packedOf(colors.error)

/**
 * The same function under the type the decompiled Kotlin names it by (an import of
 * kotlin.jvm.functions.Function0, a type of its own to the Kotlin compiler): a lambda is one.
 */
@Suppress("UNCHECKED_CAST")
fun <R> jvmFunction(function: () -> R): kotlin.jvm.functions.Function0<R> = function as Any as kotlin.jvm.functions.Function0<R>

/** The decompiled Kotlin's kotlin.jvm.functions.Function0 as a Kotlin function type. */
@Suppress("UNCHECKED_CAST")
fun <R> kotlinFunction(function: kotlin.jvm.functions.Function0<R>): () -> R = function as Any as () -> R
