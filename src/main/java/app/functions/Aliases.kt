package app.functions

/** A lambda of three arguments (a scoped composable: scope, composer, changed flags) under the decompiled code's invented name. */
typealias TriFunction = Function3<Any?, Any?, Any?, Any?>
