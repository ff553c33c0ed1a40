/*
 * Declares an untyped four-argument call, so every caller passes Any? values and casts the result
 * itself.
 */
package functions

/**
 * A function of four arguments under the decompiled code's name: the nav graph's route content
 * lambdas implement it, and [apply] is the call (scope, back stack entry, composer, changed flags).
 */
interface QuadFunction {
    fun apply(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any?
}
