@file:JvmName("ComposerCalls")

package uishims

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composes [content] into this composer. The decompiled code's composables take their composer
 * as a parameter, and the Kotlin among them that is not @Composable (restart lambdas, written
 * composables with an explicit composer) reaches Compose through this: a composable lambda is,
 * compiled, a function of the composer and the changed flags.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit).invoke(this, 0)

/** The composable lambda that a decompiled piece is (a function of the composer and the changed flags, however its file names Function2), as Kotlin's composables take content. */
@Suppress("UNCHECKED_CAST")
fun Any.asComposable(): @Composable () -> Unit = this as @Composable () -> Unit

/** A decompiled restart lambda (a function of the composer and the changed flags, however its file names Function2), as a restart scope takes it. */
@Suppress("UNCHECKED_CAST")
fun Any.asRestartLambda(): (Composer, Int) -> Unit = this as (Composer, Int) -> Unit
