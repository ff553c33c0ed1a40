package d0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Invented names of the decompiled code for Compose runtime's composable lambdas (mapped as V/Aliases.kt describes).
// The class itself (ComposableLambdaImpl) is internal to Kotlin callers; its interface stands for it.
typealias a_2 = ComposableLambda

/** The decompiled code builds a composable lambda as `d0.a_2(block, tracked, key)`. */
fun a_2(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)
