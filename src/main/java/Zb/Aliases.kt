package Zb

// Invented names of the decompiled code for Kotlin's own types (mapped as V/Aliases.kt describes).

/** Function, the supertype of every function type, `Zb.g_2` */
typealias g_2 = Function<*>

/** NoWhenBranchMatchedException, `throw Zb.o_2(0)` where a when has no branch for the value */
@Suppress("UNUSED_PARAMETER")
fun o_2(code: Int): Throwable = NoWhenBranchMatchedException()
