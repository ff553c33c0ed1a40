package cc

// Invented names of the decompiled code for Kotlin's comparisons (mapped as V/Aliases.kt describes).

/** kotlin.comparisons: `cc.a_2.a(a, b)` is compareValues(a, b) (nulls first) */
object a_2 {
    fun a(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
