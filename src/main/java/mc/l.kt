/*
 * Lets a class implement a three-argument Kotlin function by overriding g alone; invoke forwards
 * its arguments to g unchanged.
 */
package mc

/**
 * Function3 under the decompiled code's invented name, its invoke shrunk to g: a class written as
 * `: mc.l` with `override fun g(...)` is a Function3 (a composable lambda body of three arguments).
 */
interface l : Function3<Any?, Any?, Any?, Any?> {
    fun g(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = g(p1, p2, p3)
}
