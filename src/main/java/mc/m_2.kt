/*
 * Lets classes implement four- and five-argument Kotlin functions by overriding p or q. Each
 * invoke forwards all of its arguments to that method and returns its result.
 */
package mc

/** Function4 under the decompiled code's invented name, its invoke shrunk to p (a composable lambda of two arguments). */
interface m_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Every argument and the result are untyped, so implementations cast them themselves.
     */
    fun p(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = p(p1, p2, p3, p4)
}

/** Function5 under the decompiled code's invented name, its invoke shrunk to q (a composable lambda of three arguments). */
interface n_2 : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    fun q(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = q(p1, p2, p3, p4, p5)
}
